// Stand-in for a story group's view in the stories SDK's story bar (the SDK is not served, and its
// core is not in this project).
package com.fentavio.storyly.storylylist;

import android.content.Context;

/**
 * The view whose click opens the group (o/StoryGroupClickListener; StoryGroupItemView).
 */
public abstract class f extends StoryGroupItemView {
    public f(Context context) {
        super(context);
    }
}
