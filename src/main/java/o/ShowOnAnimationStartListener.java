/*
 * At the start of an animation, passes 0 to setVisibility on whatever g2.valueOf returns for the
 * stored layer. Other animator callbacks keep the adapter's empty defaults.
 */
package o;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.fentavio.storyly.storylypresenter.storylylayer.g2;

public final class ShowOnAnimationStartListener extends AnimatorListenerAdapter {
    public final g2 layer;

    public ShowOnAnimationStartListener(g2 layer) {
        this.layer = layer;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        g2.valueOf(this.layer).setVisibility(0);
    }
}
