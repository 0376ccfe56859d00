/*
 * Reacts to an animator only on cancellation: it detaches every listener from the layer view's
 * animator set, sets the view's ak$b flag to true and re-enables the views returned by x1.values
 * and x1.InstrumentAction; the start, end and repeat callbacks do nothing.
 */
package o;

import android.animation.Animator;
import android.animation.AnimatorSet;

import com.fentavio.storyly.storylypresenter.storylylayer.x1;

public final class AnimatorCancelListener implements Animator.AnimatorListener {
    public final x1 layerView;

    public AnimatorCancelListener(x1 layerView) {
        this.layerView = layerView;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        // A null animator set is skipped. Removing its listeners first means none of them receive
        // later callbacks from that set.
        AnimatorSet animatorSet = this.layerView.getInitSettings;
        if (animatorSet != null) {
            animatorSet.removeAllListeners();
        }
        this.layerView.ak$b = true;
        x1.values(this.layerView).setEnabled(true);
        x1.InstrumentAction(this.layerView).setEnabled(true);
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
    }
}
