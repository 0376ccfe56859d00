/*
 * Static helpers that give a view a bounds-based outline, a state list animator read from XML
 * attributes, or one built in code that animates elevation by view state.
 */
package o;

import android.animation.AnimatorInflater;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

public class ViewAnimatorUtils {
    /**
     * A single-entry array, so index 0 of the TypedArray is always stateListAnimator.
     */
    private static final int[] stateListAnimatorAttrs = new int[] {android.R.attr.stateListAnimator};

    ViewAnimatorUtils() {
    }

    public static void setBoundsOutline(View indicator) {
        indicator.setOutlineProvider(ViewOutlineProvider.BOUNDS);
    }

    public static void loadStateListAnimator(View view, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        Context context = view.getContext();
        TypedArray a = com.google.android.material.internal.ThemeEnforcement.obtainStyledAttributes(context, attrs, stateListAnimatorAttrs, defStyleAttr, defStyleRes);
        // A TypedArray must be recycled after use, so recycle sits in finally and runs even if
        // inflating the animator throws.
        try {
            // When the attribute is absent the view keeps whatever animator it already has.
            if (a.hasValue(0)) {
                view.setStateListAnimator(AnimatorInflater.loadStateListAnimator(context, a.getResourceId(0, 0)));
            }
        } finally {
            a.recycle();
        }
    }

    public static void setElevationStates(View indicator, float defaultElevation) {
        // One duration from a Material integer resource serves both animated states.
        int duration = indicator.getResources().getInteger(com.google.android.material.R.integer.app_bar_elevation_anim_duration);
        StateListAnimator animator = new StateListAnimator();
        // A StateListAnimator uses the first state set that matches, so this enabled, liftable and
        // not-lifted state (the minus sign means the state must be absent) must come before plain
        // enabled: a lifted view skips it and animates to defaultElevation below.
        animator.addState(new int[]{android.R.attr.state_enabled, com.google.android.material.R.attr.state_liftable, -com.google.android.material.R.attr.state_lifted}, ObjectAnimator.ofFloat(indicator, "elevation", new float[]{0.0f}).setDuration((long) duration));
        animator.addState(new int[]{android.R.attr.state_enabled}, ObjectAnimator.ofFloat(indicator, "elevation", new float[]{defaultElevation}).setDuration((long) duration));
        // An empty state set matches any view state, so a disabled view falls to elevation 0 with
        // no animation.
        animator.addState(new int[0], ObjectAnimator.ofFloat(indicator, "elevation", new float[]{0.0f}).setDuration(0));
        indicator.setStateListAnimator(animator);
    }
}
