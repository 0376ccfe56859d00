// Stand-in for the stories SDK's comment input layer (the SDK is not served, and its core is not in
// this project).
package com.fentavio.storyly.storylypresenter.storylylayer;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * A story layer with a comment input: a click on its input is handed to the layer
 * (o/CommentInputClickListener). Nothing in the app creates one.
 */
public abstract class j extends FrameLayout {
    public j(Context context) {
        super(context);
    }

    /** Told that its comment input was clicked. */
    protected abstract void onInputClick();

    public static void valueOf(j layer) {
        layer.onInputClick();
    }
}
