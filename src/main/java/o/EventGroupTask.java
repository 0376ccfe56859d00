/*
 * Reads JSON event entries off the main thread, keeps those whose flags are enabled or whose
 * settings are active, and groups them by group id. It builds one EventGroup per group, holding
 * that group's JSON array text and a creation time. The list is posted to the main thread for
 * CoreManager and its callback, and the stored groups in the database are replaced with the same
 * list. Entries that fail to parse or check are logged and skipped.
 */
package o;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class EventGroupTask extends AsyncTask<Void, Void, Void> {
    /**
     * Raw entries as received; they are only read here, never modified.
     */
    public final JSONArray items;

    public EventGroupTask(JSONArray items) {
        this.items = items;
    }


    @Override
    protected Void doInBackground(Void... params) {
        Void resultList = groupAndDispatch();
        return resultList;
    }

    public Void groupAndDispatch() {

        List<EventGroup> resultList = new ArrayList<>();

        // Enabled items are grouped by their group id
        Map<String,JSONArray> groupFilterArray = new HashMap<>();
        // Each index is parsed separately, so one bad entry does not stop the others.
        for (int i = 0; i < items.length(); i++) {
            try {
                EventEntry e = new EventEntry(items.getJSONObject(i));

                // If flags is null, the check falls to settings.active. If settings is also null,
                // the NullPointerException lands in the catch below and that entry is dropped.
                if ((e.flags != null && e.flags.enabled) || e.settings.active) {
                    if(!groupFilterArray.containsKey(e.groupId)) groupFilterArray.put(e.groupId,new JSONArray() );
                    // The original JSON object is stored, not the parsed entry, so eventsJson
                    // keeps every field of the input.
                    groupFilterArray.get(e.groupId).put(items.getJSONObject(i));
                }

            } catch (Exception err) {
                err.printStackTrace();
            }
        }

        try {
            // HashMap iteration order is unspecified, so the order of the groups in resultList is
            // arbitrary.
            for(String key : groupFilterArray.keySet()){
                EventGroup analyticsEvent = new EventGroup();
                analyticsEvent.groupId = key;
                analyticsEvent.eventsJson = groupFilterArray.get(key).toString();
                analyticsEvent.createdAt = System.currentTimeMillis();
                resultList.add(analyticsEvent);
            }

            // Listeners are notified on the main thread
            new Handler(Looper.getMainLooper()).post(() -> {
                try {
                    CoreManager.getInstance().setEventGroups(resultList);

                    if(CoreManager.getInstance().getEventGroupCallback()!=null) CoreManager.getInstance().getEventGroupCallback().onResult(resultList);
                } catch(Exception err){}
            });

            EventGroupDao buildApi = CoreManager.getInstance().getDatabase().eventGroupDao();
            EventGroup[] groups = resultList.toArray(new EventGroup[resultList.size()]);
            // Clearing first means the table ends up holding exactly this run's groups rather than
            // old ones plus new ones.
            buildApi.clearAll();
            resultList.size();
            LogUtil.debug();
            buildApi.insertAll(groups);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public interface ResultCallback {
        void onResult(List<EventGroup> result);
    }

}
