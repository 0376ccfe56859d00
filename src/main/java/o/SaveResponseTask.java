package o;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import org.json.JSONObject;

/**
 * Saves the SDK's init reply (o/InsightsTracker.initSdk), which the next init sends back as its
 * oldResponseBody, and hands the reply on to the init's callback.
 */
public class SaveResponseTask extends AsyncTask {
    private static final String PREFERENCES = "insights_sdk";
    private static final String KEY = "init_response";

    public final String oldResponse;
    public final JSONObject response;
    public final InsightsTracker.ResponseCallback callback;

    public SaveResponseTask(String oldResponse, JSONObject response, InsightsTracker.ResponseCallback callback) {
        this.oldResponse = oldResponse;
        this.response = response;
        this.callback = callback;
    }

    private static SharedPreferences preferences() {
        Context context = ContextProvider.getContext();
        return context == null ? null : context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /** The init reply saved last, null before the first. */
    public static String getSavedResponse() {
        SharedPreferences preferences = preferences();
        return preferences == null ? null : preferences.getString(KEY, null);
    }

    @Override
    public Object doInBackground(Object[] params) {
        SharedPreferences preferences = preferences();
        if (preferences != null) {
            preferences.edit().putString(KEY, response.toString()).commit();
        }
        return response;
    }

    @Override
    public void onPostExecute(Object result) {
        if (callback != null) {
            callback.onSuccess(response);
        }
    }
}
