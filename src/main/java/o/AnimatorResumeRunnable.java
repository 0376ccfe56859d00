/*
 * Wraps an ObjectAnimator in a Runnable so that running it calls resume on that animator.
 */
package o;

import android.animation.ObjectAnimator;

public final class AnimatorResumeRunnable implements Runnable {
    public final ObjectAnimator animator;

    public AnimatorResumeRunnable(ObjectAnimator objectAnimator) {
        this.animator = objectAnimator;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.animator.resume();
    }
}
