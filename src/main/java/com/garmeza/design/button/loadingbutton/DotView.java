/*
 * Draws one filled circle of a given radius and color, centred in its padded area, and pulses it
 * with a repeating scale and fade. The view sizes itself to the circle's diameter plus a fixed
 * extra width, so neighbouring dots do not touch. createAnimations must run before startAnimation,
 * resetAnimation or hasAnimationStarted, because each of them reads the stored animation set and
 * throws while it is still unset. A caller builds the set once, starts it at a chosen
 * animation-clock time, and later cancels and resets it.
 */
package com.garmeza.design.button.loadingbutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

import common.DimensionUtils;
import kotlin.jvm.internal.Intrinsics;

public final class DotView extends View {
  private final Paint paint = new Paint();
  /**
   * Default radius in pixels; the only constructor always replaces it.
   */
  private float radius = 12.0f;
  // Extra horizontal space that separates neighbouring dots
  private final int extraWidth = DimensionUtils.dpToPx(4);
  /**
   * Built by createAnimations; it is null until then, and the animation methods below throw while
   * it is null.
   */
  private AnimationSet scaleUpAnimationSet;

  public DotView(Context context, float radius, int color) {
    super(context);
    this.radius = radius;
    setPaintColor(color);
  }

  /**
   * Changes only the stored value, and nothing here requests a new layout or redraw, so the new
   * radius takes effect on the next measure or draw pass.
   */
  public final void setRadius(float radius) {
    this.radius = radius;
  }

  private void setPaintColor(int color) {
    paint.setColor(color);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    Intrinsics.checkNotNullParameter(canvas, "canvas");
    super.onDraw(canvas);
    int width = getWidth();
    int height = getHeight();
    int paddingLeft = getPaddingLeft();
    int paddingRight = getPaddingRight();
    int paddingTop = getPaddingTop();
    int paddingBottom = getPaddingBottom();
    // The centre is the middle of the area inside the padding, found with integer division. For
    // example, width 30 with 2 px padding on each side gives 2 + 26 / 2 = 15.
    canvas.drawCircle(
        paddingLeft + ((width - (paddingRight + paddingLeft)) / 2),
        paddingTop + ((height - (paddingBottom + paddingTop)) / 2),
        radius,
        paint);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // Height is the diameter truncated to whole pixels, so radius 12.5 gives 25. Width adds
    // extraWidth, and both replace whatever super.onMeasure set.
    int num = (int) (radius * 2);
    setMeasuredDimension(extraWidth + num, num);
  }

  public final void createAnimations(long duration) {
    // Scales from half to full size around the view's centre. With infinite repeats and REVERSE
    // mode it swings 0.5 to 1 to 0.5 without end.
    Animation animation =
        new ScaleAnimation(
            0.5f, 1.0f, 0.5f, 1.0f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
    animation.setRepeatCount(-1);
    animation.setRepeatMode(Animation.REVERSE);
    Animation scaleUpAnimation2 = animation;
    // Fades between 30% and full opacity on the same infinite reverse cycle, so growing and
    // brightening happen together.
    Animation alphaAnimation = new AlphaAnimation(0.3f, 1.0f);
    alphaAnimation.setRepeatCount(-1);
    alphaAnimation.setRepeatMode(Animation.REVERSE);
    Animation scaleUpAlphaAnimation = alphaAnimation;

    // Passing true makes both children share the set's interpolator. The set's duration applies to
    // each child, so one half-cycle lasts duration ms.
    AnimationSet animationSet = new AnimationSet(true);
    animationSet.addAnimation(scaleUpAnimation2);
    animationSet.addAnimation(scaleUpAlphaAnimation);
    animationSet.setDuration(duration);
    animationSet.setFillAfter(true);
    this.scaleUpAnimationSet = animationSet;
  }

  public final void startAnimation(long startTime) {
    AnimationSet animationSet = this.scaleUpAnimationSet;
    if (animationSet == null) {
      Intrinsics.throwUninitializedPropertyAccessException("scaleUpAnimationSet");
      animationSet = null;
    }
    // startTime is on the AnimationUtils animation clock, which lets callers offset several dots
    // against a common base.
    animationSet.setStartTime(startTime);
    AnimationSet animationSet2 = this.scaleUpAnimationSet;
    if (animationSet2 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("scaleUpAnimationSet");
      animationSet2 = null;
    }
    setAnimation(animationSet2);
  }

  public final void resetAnimation() {
    AnimationSet animationSet = this.scaleUpAnimationSet;
    if (animationSet == null) {
      Intrinsics.throwUninitializedPropertyAccessException("scaleUpAnimationSet");
      animationSet = null;
    }
    // cancel stops the running cycle and reset clears its state, so a later startAnimation begins
    // again from the first frame.
    animationSet.cancel();
    AnimationSet animationSet2 = this.scaleUpAnimationSet;
    if (animationSet2 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("scaleUpAnimationSet");
      animationSet2 = null;
    }
    animationSet2.reset();
  }

  public final boolean hasAnimationStarted() {
    AnimationSet animationSet = this.scaleUpAnimationSet;
    if (animationSet == null) {
      Intrinsics.throwUninitializedPropertyAccessException("scaleUpAnimationSet");
      animationSet = null;
    }
    return animationSet.hasStarted();
  }
}
