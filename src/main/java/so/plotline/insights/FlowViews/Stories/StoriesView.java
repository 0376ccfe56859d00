/*
 * Lays out story thumbnails in a horizontal, non-reversed RecyclerView that fills the parent's
 * width and wraps its height. The adapter is given the content of the StoriesData.
 */
package so.plotline.insights.FlowViews.Stories;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import common.StoriesData;
import o.StoryThumbnailAdapter;

public class StoriesView extends RecyclerView {
    public StoriesView(Context context, StoriesData data) {
        super(context);
        LayoutParams layoutParams =
                new LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);
        // The false argument keeps left-to-right order, so the first item in data.content appears
        // at the start.
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));

        StoryThumbnailAdapter storyThumbnailAdapter = new StoryThumbnailAdapter(data.content);
        setAdapter(storyThumbnailAdapter);
    }
}
