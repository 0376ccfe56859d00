/*
 * Saves a key and an integer through SdkManager's database, keeping the largest value seen per
 * key. doInBackground runs save() off the main thread. save() looks up the row by storyId and
 * either inserts it or raises lastViewedSlideIndex.
 */
package o;

import android.os.AsyncTask;

import core.SdkManager;

public class SaveRecordTask extends AsyncTask {
    public String key;
    public Integer value;

    public SaveRecordTask(String str, Integer num) {
        this.key = str;
        this.value = num;
    }

    @Override // android.os.AsyncTask
    public Object doInBackground(Object[] params) {
        return save();
    }

    // Inserts a new record, or updates the stored one when the new value is larger
    public Void save() {
        SdkManager storage = SdkManager.getInstance();
        // With no database, nothing is saved and no error is raised.
        if (storage.getDatabase() == null) {
            return null;
        }
        try {
            StoryViewStore store = storage.getDatabase().storyViewDao();
            StoryView existing = store.getByStoryId(this.key);
            if (existing == null) {
                StoryView record = new StoryView();
                record.storyId = this.key;
                record.lastViewedSlideIndex = this.value;
                record.lastUpdated = Long.valueOf(System.currentTimeMillis());
                store.insert(record);
            } else {
                Integer num = this.value;
                // Updates only when both values are non-null and the new one is strictly larger.
                // For example, with 3 stored, a new 5 updates, while 2 or 3 is ignored.
                if (num != null && existing.lastViewedSlideIndex != null && num.intValue() > existing.lastViewedSlideIndex.intValue()) {
                    store.updateProgress(this.key, this.value, Long.valueOf(System.currentTimeMillis()));
                }
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
