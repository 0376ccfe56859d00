package com.fentavio.storyly.storylylist;

import android.content.Context;

/**
 * A story group's view in the stories SDK's story bar (its class has no file) under the obfuscated
 * name o/StoryGroupClickListener gives it: the view whose click opens the group
 * (StoryGroupItemView).
 */
public abstract class f extends StoryGroupItemView {
    public f(Context context) {
        super(context);
    }
}
