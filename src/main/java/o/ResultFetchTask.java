/*
 * Looks up a cached campaign response by key on a background thread and hands the first usable
 * Campaign, or null, to an optional callback. A campaign is usable when its trigger is active or
 * its content is conditional, it is within its time-to-live, and its condition matches.
 * Conditional content is first cut down to the items whose own conditions match.
 */
package o;

import android.content.Context;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class ResultFetchTask extends AsyncTask {
    public final Callback callback;
    public final String key;

    public interface Callback {
        void onResult(Campaign result);
    }

    public ResultFetchTask(Context context, String key, Callback callback) {
        this.key = key;
        this.callback = callback;
        // init runs on the constructing thread, before fetch uses the database.
        SdkManager.getInstance().init(context);
    }

    public Campaign fetch() {
        try {
            CachedResponse cached = SdkManager.getInstance().getDatabase().responseDao().findByKey(key);
            if (cached == null) {
                return null;
            }
            JSONArray array = new JSONArray(cached.json);
            for (int i = 0; i < array.length(); i++) {
                Campaign result = new Campaign(array.getJSONObject(i));
                Trigger trigger = result.trigger;
                // && binds tighter than ||, so conditional content qualifies even when the trigger
                // is null.
                if (trigger != null && trigger.active || result.content.conditional) {
                    // Entries older than their time-to-live are skipped
                    if (System.currentTimeMillis() - cached.savedAt.longValue() > result.ttlMillis.longValue()) {
                        SdkLog.debug();
                    } else {
                        SdkLog.debug();
                        if (SdkUtils.matches(result.condition)) {
                            if (result.content.conditional) {
                                List filtered = new ArrayList<>();
                                for (ContentItem item : result.content.items) {
                                    if (SdkUtils.matches(item.condition)) {
                                        filtered.add(item);
                                    }
                                }
                                // The item list is rewritten in place; a campaign left with no
                                // items falls through to the next one.
                                result.content.items.clear();
                                result.content.items.addAll(filtered);
                                if (result.content.items.size() == 0) {
                                    continue;
                                }
                            }
                            return result;
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any failure, including bad JSON or a missing database, ends the search with null.
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public Object doInBackground(Object[] params) {
        return fetch();
    }

    @Override
    public void onPostExecute(Object o) {
        deliverResult((Campaign) o);
    }

    public void deliverResult(Campaign result) {
        super.onPostExecute(result);
        Callback callback = this.callback;
        if (callback != null) {
            callback.onResult(result);
        }
    }
}
