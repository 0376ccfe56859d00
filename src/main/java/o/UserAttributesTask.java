package o;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

import so.plotline.insights.Database.UserDatabase;

/**
 * Reads the user's stored attributes of the given names from the SDK's database (o.SdkState, as
 * o/ConditionFilterTask reads them) in the background and hands them to the callback: none when
 * the database can't be had.
 */
public class UserAttributesTask extends AsyncTask {
    public interface Callback {
        void onAttributes(List<Attribute> attributes);
    }

    public final List<String> names;
    public final Callback callback;

    public UserAttributesTask(List<String> names, Callback callback) {
        this.names = names;
        this.callback = callback;
    }

    @Override
    public Object doInBackground(Object[] params) {
        UserDatabase db = SdkState.getInstance().getUserDatabase();
        if (db == null) {
            return new ArrayList<Attribute>();
        }
        return db.attributeDao().findByNames(names);
    }

    @Override
    public void onPostExecute(Object result) {
        callback.onAttributes((List<Attribute>) result);
    }
}
