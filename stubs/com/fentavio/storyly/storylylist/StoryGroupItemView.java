package com.fentavio.storyly.storylylist;

import android.content.Context;
import android.widget.FrameLayout;

import o.StoryGroupItem;

/**
 * A story group's view in the stories SDK's story bar (its class has no file) as
 * StoryItemDescriptionProvider reads it: the story group it shows, if any. Its obfuscated name f is
 * this view too.
 */
public abstract class StoryGroupItemView extends FrameLayout {
    public StoryGroupItemView(Context context) {
        super(context);
    }

    public abstract StoryGroupItem storyGroupItem();
}
