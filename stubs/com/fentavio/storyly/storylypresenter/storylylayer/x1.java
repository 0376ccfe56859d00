// Stand-in for an animated story layer of the stories SDK (the SDK is not served, and its core is
// not in this project).
package com.fentavio.storyly.storylypresenter.storylylayer;

import android.animation.AnimatorSet;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A story layer, as its animation listeners
 * (o/AnimatorCancelListener, o/LayerAnimationEndListener) reach it: while its animation set runs, its
 * two controls are disabled; when the animation ends or is cancelled they are enabled again and
 * ak$b tells that the animation is over, and at its end the animated view is hidden and moved
 * back. Nothing in the app creates one.
 */
public abstract class x1 extends FrameLayout {
    /** Whether the layer's animation is over (its controls can be used again). */
    public boolean ak$b;

    /** The layer's running animation set, if any. */
    public AnimatorSet getInitSettings;

    public x1(Context context) {
        super(context);
    }

    /** The first control that is disabled while the animation runs. */
    protected abstract View firstControl();

    /** The second control that is disabled while the animation runs. */
    protected abstract View secondControl();

    /** The view that the animation moves, hidden when it ends. */
    protected abstract View animatedView();

    /** Told that the animation has ended and the layer is back at rest. */
    public abstract void ag$a();

    public static View values(x1 layer) {
        return layer.firstControl();
    }

    public static View InstrumentAction(x1 layer) {
        return layer.secondControl();
    }

    public static View ah$b(x1 layer) {
        return layer.animatedView();
    }
}
