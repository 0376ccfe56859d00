package com.fentavio.storyly.storylylist;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * A story group's view in the stories SDK's story bar (its class has no file), named only as a
 * type by o/StoryGroupClickListener: the view whose click opens the group.
 */
public abstract class f extends FrameLayout {
    public f(Context context) {
        super(context);
    }
}
