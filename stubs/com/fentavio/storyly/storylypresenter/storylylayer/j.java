package com.fentavio.storyly.storylypresenter.storylylayer;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * A story layer of the stories SDK with a comment input (its class has no file) as
 * o/CommentInputClickListener calls it: a click on its input is handed to the layer. Written from
 * that caller with only the member it calls; nothing in the app creates one.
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
