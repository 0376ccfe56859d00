package app;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

/**
 * Counts the number a TextView shows towards a target, one step a short fade; each step's end
 * (CountUpdateListener) shows the step's value and starts the next until the target is shown.
 */
public final class CountAnimator {
    static final long STEP_DURATION_MS = 50;

    private final TextView textView;

    public CountAnimator(TextView textView) {
        this.textView = textView;
    }

    public TextView getTextView() {
        return textView;
    }

    static void animateChange(CountAnimator target, int fromValue, int toValue) {
        int next = fromValue < toValue ? fromValue + 1 : fromValue - 1;
        Animation step = new AlphaAnimation(1f, 0.5f);
        step.setDuration(STEP_DURATION_MS);
        step.setAnimationListener(new CountUpdateListener(target, next, toValue));
        target.getTextView().startAnimation(step);
    }
}
