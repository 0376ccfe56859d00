/*
 * Copies the timing of one animator onto others. fromAnimator reads a ValueAnimator's start delay,
 * duration, interpolator, repeat count and repeat mode into an immutable value. apply then writes
 * that timing onto any Animator.
 */
package app;

import android.animation.Animator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;

/**
 * The timing of one animated property (delay, duration, interpolator and repeats), as read from an
 * animator and applied to another.
 */
public class AnimationTiming {
    private final long delay;
    private final long duration;
    private final TimeInterpolator interpolator;
    private final int repeatCount;
    private final int repeatMode;

    /**
     * Private, so instances come only from fromAnimator.
     */
    private AnimationTiming(long delay, long duration, TimeInterpolator interpolator, int repeatCount, int repeatMode) {
        this.delay = delay;
        this.duration = duration;
        this.interpolator = interpolator;
        this.repeatCount = repeatCount;
        this.repeatMode = repeatMode;
    }

    public static AnimationTiming fromAnimator(ValueAnimator animator) {
        return new AnimationTiming(animator.getStartDelay(), animator.getDuration(), animator.getInterpolator(),
                animator.getRepeatCount(), animator.getRepeatMode());
    }

    /**
     * Can be applied to any number of animators, since it only reads the stored fields.
     */
    public void apply(Animator animator) {
        animator.setStartDelay(delay);
        animator.setDuration(duration);
        animator.setInterpolator(interpolator);
        // Repeat count and mode exist only on ValueAnimator. Other Animator types, such as an
        // AnimatorSet, receive only the delay, duration and interpolator.
        if (animator instanceof ValueAnimator) {
            ((ValueAnimator) animator).setRepeatCount(repeatCount);
            ((ValueAnimator) animator).setRepeatMode(repeatMode);
        }
    }

    public long getDelay() {
        return delay;
    }

    public long getDuration() {
        return duration;
    }
}
