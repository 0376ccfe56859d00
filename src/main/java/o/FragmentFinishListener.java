/*
 * Closes the screen when an animation finishes by finishing the activity that hosts the given
 * error message fragment.
 */
package o;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.tv.ads.controls.ErrorMessageFragment;

public final class FragmentFinishListener extends AnimatorListenerAdapter {

    final ErrorMessageFragment fragment;

    public FragmentFinishListener(ErrorMessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // If the fragment is not attached, requireActivity throws instead of returning null.
        var activity = fragment.requireActivity();
        activity.finish();
    }
}
