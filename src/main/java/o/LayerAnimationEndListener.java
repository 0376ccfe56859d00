/*
 * Animator listener that updates a layer once an animation ends, while its cancel, repeat and
 * start callbacks do nothing.
 */
package o;

import android.animation.Animator;

import com.fentavio.storyly.storylypresenter.storylylayer.x1;

public final class LayerAnimationEndListener implements Animator.AnimatorListener {
  public final x1 layer;

  public final float offsetY;

  public LayerAnimationEndListener(x1 layer, float offsetY) {
    this.layer = layer;
    this.offsetY = offsetY;
  }

  public final void onAnimationCancel(Animator paramAnimator) {}

  public final void onAnimationEnd(Animator paramAnimator) {
    x1 layer = this.layer;
    // Sets ak$b and re-enables the objects from x1.values and x1.InstrumentAction. It then hides
    // the x1.ah$b object (8 is View.GONE) and adds offsetY to its translationY before calling
    // ag$a.
    layer.ak$b = true;
    x1.values(layer).setEnabled(true);
    x1.InstrumentAction(this.layer).setEnabled(true);
    x1.ah$b(this.layer).setVisibility(8);
    x1.ah$b(this.layer).setTranslationY(x1.ah$b(this.layer).getTranslationY() + this.offsetY);
    this.layer.ag$a();
  }

  public final void onAnimationRepeat(Animator paramAnimator) {}

  public final void onAnimationStart(Animator paramAnimator) {}
}
