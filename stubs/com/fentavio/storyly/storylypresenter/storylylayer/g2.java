package com.fentavio.storyly.storylypresenter.storylylayer;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A story layer of the stories SDK (its class has no file) as o/ShowOnAnimationStartListener
 * reaches it: the view that its appearing animation shows. Written from that caller with only the
 * member it calls; nothing in the app creates one.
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
