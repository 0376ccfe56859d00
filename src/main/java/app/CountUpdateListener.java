/*
 * When an animation ends, shows the start value in the target's text view. If the end value
 * differs, it hands both values back to CountAnimator.animateChange for a further step.
 */
package app;

import android.view.animation.Animation;

public final class CountUpdateListener extends SimpleAnimationListener
{
    public final CountAnimator target;
    public final int fromValue;
    public final int toValue;
    
    public CountUpdateListener(final CountAnimator target, final int fromValue, final int toValue) {
        this.target = target;
        this.fromValue = fromValue;
        this.toValue = toValue;
    }
    
    @Override
    public void onAnimationEnd(final Animation animation) {
        this.target.getTextView().setText(String.valueOf(this.fromValue));
        if (this.fromValue != this.toValue) {
            CountAnimator.animateChange(this.target, this.fromValue, this.toValue);
        }
    }
}
