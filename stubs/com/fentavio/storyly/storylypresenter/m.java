// Stand-in for the stories SDK's story group presenter (the SDK is not served, and its core is not
// in this project).
package com.fentavio.storyly.storylypresenter;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The story group presenter, as its listeners call it
 * (o/PresenterTouchListener, o/PresenterClickListener, app/StoryAnimationEndListener): the touches
 * and clicks on its views are handed to it, and its animation's end runs the callback it gives.
 * Nothing in the app creates one.
 */
public abstract class m extends FrameLayout {
    public m(Context context) {
        super(context);
    }

    /** Whether the presenter took the touch. */
    protected abstract boolean onPresenterTouch(MotionEvent event);

    /** Told that the presenter's view was clicked. */
    protected abstract void onPresenterClick();

    /** Told that the given layout of the presenter was clicked. */
    protected abstract void onLayoutClick(RelativeLayout layout);

    /** What runs when the presenter's animation ends. */
    public abstract Function0<Unit> HaptikSDK$d();

    public static boolean $values(m presenter, MotionEvent event) {
        return presenter.onPresenterTouch(event);
    }

    public static void valueOf(m presenter) {
        presenter.onPresenterClick();
    }

    public static void InstrumentAction(RelativeLayout layout, m presenter) {
        presenter.onLayoutClick(layout);
    }
}
