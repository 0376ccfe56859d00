package o;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;

import androidx.sqlite.db.SupportSQLiteDatabase;

import org.json.JSONObject;

/**
 * Reads the widget kept for a client element id (the SDK database's widget_data) in the background and hands it to
 * the callback on the main thread; null when none is kept or it is older than its ttl.
 */
public class WidgetLoadTask extends AsyncTask<Void, Void, WidgetContent> {

    public interface Callback {
        void onResult(WidgetContent result);
    }

    public final Context context;
    public final String elementId;
    public final Callback callback;

    public WidgetLoadTask(Context context, String elementId, Callback callback) {
        this.context = context;
        this.elementId = elementId;
        this.callback = callback;
    }

    /** Keeps a widget that the server gave for its client element id, in place of one kept before. */
    public static void save(String elementId, JSONObject widget) {
        SupportSQLiteDatabase db = SdkState.getInstance().getUserDatabase().getOpenHelper().getWritableDatabase();
        db.execSQL("INSERT OR REPLACE INTO widget_data (clientElementId, widgetData, lastUpdated) VALUES (?, ?, ?)",
                new Object[]{elementId, widget.toString(), System.currentTimeMillis()});
    }

    @Override
    protected WidgetContent doInBackground(Void... params) {
        SupportSQLiteDatabase db = SdkState.getInstance().getUserDatabase().getOpenHelper().getReadableDatabase();
        try (Cursor row = db.query("SELECT widgetData, lastUpdated FROM widget_data WHERE clientElementId = ?", new Object[]{elementId})) {
            if (!row.moveToFirst()) {
                return null;
            }
            WidgetContent widget = new WidgetContent(new JSONObject(row.getString(0)));
            return row.getLong(1) + widget.ttl < System.currentTimeMillis() ? null : widget;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPostExecute(WidgetContent result) {
        callback.onResult(result);
    }
}
