/*
 * Lays out a horizontal row of DotView circles over a background drawable and pulses them in a
 * staggered wave. The constructor reads the dot count, color and size from XML attributes, then
 * builds the dots and their animations. startAnimation offsets each dot's start by a fixed delay.
 * Visibility, window focus and attach/detach callbacks start and stop the wave, and
 * animationPending records whether the wave was running before a detach so that onAttachedToWindow
 * can restart it.
 */
package com.garmeza.design.button.loadingbutton;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import common.DimensionUtils;
import common.R;
import o.CollectionFunctions;
import o.RangeCoercions;
import kotlin.jvm.internal.Intrinsics;

public final class DottedLoadingView extends LinearLayout {
  /**
   * Starts at 3, so the timing fields are derived from 3. The styled attribute then replaces it
   * before any dots are created.
   */
  private int dotsCount;
  private final ArrayList<DotView> dots;
  /**
   * Set by startAnimation and by detach; it tells onAttachedToWindow to restart the wave.
   */
  private boolean animationPending;
  private final long animationDuration;
  private long dotDelay;

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    if (this.animationPending) {
      startAnimation();
      this.animationPending = false;
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Takes one dot's started state as the record of whether the wave was running, or false when
    // CollectionFunctions.invoke yields no dot.
    DotView dotView = (DotView) CollectionFunctions.invoke((List<DotView>) this.dots);
    boolean z = dotView == null ? false : dotView.hasAnimationStarted();
    this.animationPending = z;
    stopAnimation();
  }

  @Override
  protected void onVisibilityChanged(View changedView, int visibility) {
    Intrinsics.checkNotNullParameter(changedView, "changedView");
    super.onVisibilityChanged(changedView, visibility);
    if (visibility == View.VISIBLE) {
      startAnimation();
    } else {
      stopAnimation();
    }
  }

  @Override
  public void onWindowFocusChanged(boolean hasWindowFocus) {
    super.onWindowFocusChanged(hasWindowFocus);
    // Losing focus stops the wave and regaining focus restarts it, so the dots pause while another
    // window has focus.
    if (hasWindowFocus) {
      startAnimation();
    } else {
      stopAnimation();
    }
  }

  public enum DotSize {
    /**
     * These stored integers match the dotSize attribute values, which the constructor uses as an
     * index into values().
     */
    SMALL(0), MEDIUM(1);

    DotSize(int value) {
      this.value = value;
    }

    private final int value;

    public final int getValue() {
      return value;
    }
  }

  /*
  Construction
   */
  public DottedLoadingView(Context context, AttributeSet attrs) {
    super(context, attrs);
    dotsCount = 3;
    dots = new ArrayList<>();

    // Computed while dotsCount is still 3, giving a 600 ms duration and a 200 ms delay. Both stay
    // fixed whatever count the attribute later sets.
    animationDuration = dotsCount * 200L;
    dotDelay = animationDuration / dotsCount;
    setElevation(0f);
    TypedArray styles = context.getTheme().obtainStyledAttributes(attrs,
            R.styleable.DottedLoadingView, 0, 0);
    try {
      // The attribute value (default 3) passes through RangeCoercions.valueOf with 10 before it
      // becomes the count that setupDots loops over.
      this.dotsCount = RangeCoercions.valueOf(styles.getInt(R.styleable.DottedLoadingView_dotsCount, 3), 10);
      int dotsColor = styles.getColor(R.styleable.DottedLoadingView_dotsColor, ContextCompat.getColor(context,
              R.color.d11_color_bg__positiveMedium));
      int dotSize = styles.getInt(R.styleable.DottedLoadingView_dotSize, DotSize.MEDIUM.getValue());
      // 0 selects SMALL and 1 selects MEDIUM. Any other attribute value falls outside values() and
      // throws.
      setupDots(dotsColor, DotSize.values()[dotSize]);
    } finally {
      // Recycled in finally, so the TypedArray is released even when setup throws.
      styles.recycle();
    }

  }

  /*
  Methods
   */

  private void setupDots(int dotsColor, DotSize dotSize) {
    setOrientation(HORIZONTAL);
    setGravity(Gravity.CENTER);
    setBackground(ContextCompat.getDrawable(getContext(), R.drawable.loading_button_selector));

    for (int i = 0; i < dotsCount; i++) {
      Context context = getContext();
      Intrinsics.checkNotNullExpressionValue(context, "this.context");
      // Radius is 6 dp for MEDIUM and 4 dp for SMALL, converted to pixels.
      float f = DimensionUtils.dpToPx(dotSize == DotSize.MEDIUM ? 6 : 4);
      DotView dotView = new DotView(context, f, dotsColor);
      dots.add(dotView);
      addView(dotView);
    }

    // Every dot gets the same duration; the stagger comes only from the start times set in
    // startAnimation.
    for (DotView dot : dots) {
      dot.createAnimations(animationDuration);
    }
  }

  /**
   * An exception from any dot ends the loop and is dropped, which leaves later dots unstarted and
   * animationPending unchanged.
   */
  public final void startAnimation() {
    try {
      // Each dot starts one delay after the previous one
      long currentTime = 0;
      Iterator<DotView> it = dots.iterator();
      while (it.hasNext()) {
        DotView dot = it.next();
        // The animation clock is read on each pass. With the 200 ms delay, three dots start at
        // about now, now+200 and now+400, which produces the wave.
        dot.startAnimation(AnimationUtils.currentAnimationTimeMillis() + currentTime);
        currentTime += dotDelay;
      }
      // Marks the wave as requested; onAttachedToWindow clears the flag after it restarts the
      // wave.
      this.animationPending = true;
    } catch (Exception ignored) {
    }
  }

  public final void stopAnimation() {
    try {
      for (DotView dot : dots) {
        dot.resetAnimation();
      }
    } catch (Exception ignored) {
    }
  }
}
