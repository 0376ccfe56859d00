// Stand-in for a story group's view in the stories SDK's story bar (the SDK is not served, and its
// core is not in this project).
package com.fentavio.storyly.storylylist;

import android.content.Context;
import android.widget.FrameLayout;

import o.StoryGroupItem;

/**
 * The story group it shows, if any (StoryItemDescriptionProvider). f is this view too.
 */
public abstract class StoryGroupItemView extends FrameLayout {
    public StoryGroupItemView(Context context) {
        super(context);
    }

    public abstract StoryGroupItem storyGroupItem();
}
