// Stand-in for a story layer of the stories SDK (the SDK is not served, and its core is not in this project).
package com.fentavio.storyly.storylypresenter.storylylayer;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The view that a story layer's appearing animation shows (o/ShowOnAnimationStartListener).
 * Nothing in the app creates one.
 */
public abstract class g2 extends FrameLayout {
    public g2(Context context) {
        super(context);
    }

    /** The view that is made visible when the layer's animation starts. */
    protected abstract View animatedView();

    public static View valueOf(g2 layer) {
        return layer.animatedView();
    }
}
