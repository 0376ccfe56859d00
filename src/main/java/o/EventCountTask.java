/*
 * Records uses of in-app events in the SDK database on a background thread. For each name in the
 * set, a missing row is inserted with count 1. An existing row has its count raised by one, up to
 * 50, and its last-used time set to now; now is also appended to its JSON timestamp list, which is
 * trimmed to 10 entries. Nothing happens when the database is absent.
 */
package o;

import android.os.AsyncTask;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import core.SdkManager;

public class EventCountTask extends AsyncTask {
    public Set<String> names;

    public EventCountTask(Set<String> names) {
        this.names = names;
    }

    @Override
    public Object doInBackground(Object[] params) {
        return updateRecords();
    }

    public Void updateRecords() {
        SdkManager manager = SdkManager.getInstance();
        if (manager.getDatabase() == null) {
            return null;
        }
        try {
            EventDao dao = manager.getDatabase().eventDao();
            // The whole loop shares one try, so an exception on one name stops processing of every
            // name after it.
            for (String name : names) {
                InAppEvent record = dao.getEvent(name);
                if (record == null) {
                    InAppEvent newRecord = new InAppEvent();
                    newRecord.inAppEventName = name;
                    newRecord.inAppEventCount = 1;
                    newRecord.inAppEventFirstUsedTime = System.currentTimeMillis();
                    newRecord.inAppEventLastUsedTime = System.currentTimeMillis();
                    // A new record starts with count 1 and a single timestamp equal to its last-used time.
                    ArrayList timestamps = new ArrayList<>(Collections.singletonList(newRecord.inAppEventLastUsedTime));
                    newRecord.inAppTimestamps = ConditionFilterTask.GSON.toJson(timestamps);
                    dao.insert(newRecord);
                } else {
                    long currentTimeMillis = System.currentTimeMillis();
                    if (record.inAppTimestamps == null) {
                        // A null list is treated as empty, so the first update yields a
                        // one-element list.
                        record.inAppTimestamps = "[]";
                    }
                    SdkLog.debug();
                    Gson gson = ConditionFilterTask.GSON;
                    List timestamps = (List) gson.fromJson(record.inAppTimestamps, ConditionFilterTask.LONG_LIST_TYPE);
                    timestamps.add(Long.valueOf(currentTimeMillis));
                    // Only the 10 most recent timestamps are kept
                    if (timestamps.size() > 10) {
                        // Only index 0, the oldest entry, is dropped: a stored list of 10 becomes
                        // 11 after the append and returns to 10.
                        timestamps.remove(0);
                    }
                    int i = record.inAppEventCount.intValue() + 1;
                    // Example: a stored count of 50 becomes 51 here and is clamped back to 50.
                    if (i > 50) {
                        i = 50;
                    }
                    // The last-used time and the newest timestamp share the same time value.
                    dao.update(record.inAppEventName, i, currentTimeMillis, gson.toJson(timestamps));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
