package com.fentavio.storyly;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.List;

/**
 * The stories SDK's story bar view (its class has no file) as o/StorylyShowListener calls it: when
 * its story dialog shows, the given story groups start to play from the given index. Written from
 * that caller with only the member it calls; nothing in the app creates one.
 */
public abstract class StorylyView extends FrameLayout {
    public StorylyView(Context context) {
        super(context);
    }

    /** Plays the story groups from the one at [index], in the given play mode. */
    protected abstract void showStoryGroups(List<?> storyGroups, PlayMode playMode, int index);

    public static void InstrumentAction(StorylyView view, List<?> storyGroups, PlayMode playMode, int index) {
        view.showStoryGroups(storyGroups, playMode, index);
    }
}
