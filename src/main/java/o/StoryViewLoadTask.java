/*
 * In the background, looks up the stored last viewed slide index for each given story group by its
 * id. The resulting id-to-index map is then handed to the callback through onPostExecute on the
 * main thread. Any failure in the lookup yields an empty map instead.
 */
package o;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import common.StoryGroup;
import core.SdkManager;

public class StoryViewLoadTask extends AsyncTask<Void, Void, Map<String, Integer>> {

    public interface Callback {
        void onResult(Map<String, Integer> result);
    }

    public final List<StoryGroup> ids;
    public final Callback callback;


    public StoryViewLoadTask(List<StoryGroup> ids, Callback callback) {
        this.ids = ids;
        this.callback = callback;
    }


    public Map<String, Integer> queryViewedStates() {
        try {
            List<String> idsList = new ArrayList<>();
            // A null list or a null element throws here; the catch below then returns an empty
            // map.
            for(StoryGroup id:ids) idsList.add(id.id);
            List<StoryView> viewedStates = SdkManager.getInstance()
                    .getDatabase()
                    .storyViewDao()
                    .getByStoryIds(idsList);
            if (viewedStates == null) {
                return new HashMap<>();
            }
            Map<String, Integer> finalViewedStates = new HashMap<>();
            for (StoryView viewedState: viewedStates) {
                // Stories with no stored row are absent from the map, while a stored row with a
                // null index maps to null, so only containsKey can tell the two apart.
                finalViewedStates.put(viewedState.storyId, viewedState.lastViewedSlideIndex);
            }
            return finalViewedStates;
        } catch (Exception e) {
            e.printStackTrace();
            return new HashMap<>();
        }
    }

    @Override
    protected Map<String, Integer> doInBackground(Void... params) {
        return queryViewedStates();
    }

    @Override
    protected void onPostExecute(Map<String, Integer> result) {
        deliverResult(result);
    }

    public void deliverResult(Map<String, Integer> result) {
        super.onPostExecute(result);
        // The callback is optional; when it is null, the result is computed and then dropped.
        if (callback != null) {
            callback.onResult(result);
        }
    }

}
