package o;

import android.os.AsyncTask;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public class EventCountTask extends AsyncTask {
    public Set<String> names;

    public EventCountTask(Set<String> names) {
        this.names = names;
    }

    @Override
    public Object doInBackground(Object[] params) {
        return updateRecords();
    }

    /**
     * Records one occurrence of each name. With no database this does nothing.
     */
    public Void updateRecords() {
        SdkManager manager = SdkManager.getInstance();
        if (manager.getDatabase() == null) {
            return null;
        }
        try {
            RecordDao dao = manager.getDatabase().recordDao();
            for (String name : names) {
                EventRecord record = dao.getRecord(name);
                if (record == null) {
                    EventRecord newRecord = new EventRecord();
                    newRecord.name = name;
                    newRecord.count = 1;
                    newRecord.createdAt = System.currentTimeMillis();
                    newRecord.updatedAt = System.currentTimeMillis();
                    // A new record starts with count 1 and a single timestamp equal to updatedAt.
                    ArrayList timestamps = new ArrayList<>(Collections.singletonList(newRecord.updatedAt));
                    newRecord.json = SdkUtils.GSON.toJson(timestamps);
                    dao.insert(newRecord);
                } else {
                    long currentTimeMillis = System.currentTimeMillis();
                    if (record.json == null) {
                        // A missing list is read as empty.
                        record.json = "[]";
                    }
                    SdkLog.debug();
                    Gson gson = SdkUtils.GSON;
                    List timestamps = (List) gson.fromJson(record.json, SdkUtils.TIMESTAMP_LIST_TYPE);
                    timestamps.add(Long.valueOf(currentTimeMillis));
                    // Only the 10 most recent timestamps are kept
                    if (timestamps.size() > 10) {
                        // Drops at most one entry per call. That is enough because each call
                        // appends exactly one: 10 stored plus 1 gives 11, so the oldest goes.
                        timestamps.remove(0);
                    }
                    int i = record.count.intValue() + 1;
                    // Example: a count of 50 stays 50 rather than becoming 51. A null count throws
                    // and ends the loop through the catch.
                    if (i > 50) {
                        i = 50;
                    }
                    // updatedAt and the newest timestamp share the same time value.
                    dao.update(record.name, i, currentTimeMillis, gson.toJson(timestamps));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
