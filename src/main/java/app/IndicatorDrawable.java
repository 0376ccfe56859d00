/*
 * Draws a linear or circular progress indicator whose shown level eases toward the Drawable level
 * through a spring. Levels use two scales: the Drawable level from 0 to 10000, and currentLevel as
 * a fraction from 0 to 1. INDICATOR_LEVEL converts between the two for the SpringAnimation. A
 * painter supplies the size and does the drawing. updateVisibility rescales the spring stiffness
 * from the system animator duration scale, or switches animation off when that scale is zero.
 */
package app;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;

import androidx.dynamicanimation.animation.FloatPropertyCompat;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;

import com.google.android.material.progressindicator.CircularProgressIndicatorSpec;
import com.google.android.material.progressindicator.LinearProgressIndicatorSpec;

public final class IndicatorDrawable<S extends IndicatorSpec> extends IndicatorDrawableBase {
    /**
     * Exposes currentLevel to the spring in level units, so a fraction of 0.25 reads as 2500 and a
     * spring value of 7500 sets 0.75.
     */
    private static final FloatPropertyCompat<IndicatorDrawable> INDICATOR_LEVEL = new FloatPropertyCompat<IndicatorDrawable>("indicatorLevel") {
        @Override // androidx.dynamicanimation.animation.FloatPropertyCompat
        public float getValue(IndicatorDrawable indicatorDrawable) {
            return indicatorDrawable.getCurrentLevel() * 10000.0f;
        }

        @Override // androidx.dynamicanimation.animation.FloatPropertyCompat
        public void setValue(IndicatorDrawable indicatorDrawable, float f) {
            IndicatorDrawable.setIndicatorLevel(indicatorDrawable, f / 10000.0f);
        }
    };
    private float currentLevel;
    private boolean skipAnimation = false;
    private final SpringForce spring;
    private final SpringAnimation springAnimation;
    private IndicatorPainter<S> drawingDelegate;

    public static IndicatorDrawable<LinearProgressIndicatorSpec> createLinear(Context context, LinearProgressIndicatorSpec linearProgressIndicatorSpec) {
        return new IndicatorDrawable<>(context, linearProgressIndicatorSpec, new LinearIndicatorPainter(linearProgressIndicatorSpec));
    }

    public static IndicatorDrawable<CircularProgressIndicatorSpec> createCircular(Context context, CircularProgressIndicatorSpec circularProgressIndicatorSpec) {
        return new IndicatorDrawable<>(context, circularProgressIndicatorSpec, new CircularIndicatorPainter(circularProgressIndicatorSpec));
    }

    static void setIndicatorLevel(IndicatorDrawable indicatorDrawable, float f) {
        indicatorDrawable.setCurrentLevel(f);
    }

    IndicatorDrawable(Context context, IndicatorSpec spec, IndicatorPainter<S> painter) {
        super(context, spec);
        // Set first, so the painter exists before any sizing or drawing call.
        setDelegate(painter);
        SpringForce springForce = new SpringForce();
        this.spring = springForce;
        // A damping ratio of 1 lets the spring settle without overshoot.
        springForce.setDampingRatio(1.0f);
        this.spring.setStiffness(50.0f);
        SpringAnimation springAnimation = new SpringAnimation(this, INDICATOR_LEVEL);
        this.springAnimation = springAnimation;
        springAnimation.setSpring(this.spring);
        // Starts fully revealed.
        setRevealFraction(1.0f);
    }

    @Override // app.IndicatorDrawableBase
    boolean updateVisibility(boolean z, boolean z2, boolean z3) {
        boolean updated = super.updateVisibility(z, z2, z3);
        float durationScale = this.animatorScaleProvider.getDurationScale(context.getContentResolver());
        // A zero animator duration scale means animations are turned off
        if (durationScale == 0.0f) {
            this.skipAnimation = true;
        } else {
            this.skipAnimation = false;
            // Dividing by the scale keeps motion in step with the setting: a scale of 2 gives
            // stiffness 25, a softer and slower spring, and 0.5 gives 100.
            this.spring.setStiffness(50.0f / durationScale);
        }
        return updated;
    }

    @Override // android.graphics.drawable.Drawable
    public void jumpToCurrentState() {
        // Ends any running spring, then snaps currentLevel to the Drawable level, so level 4000
        // becomes 0.4.
        this.springAnimation.skipToEnd();
        setCurrentLevel(getLevel() / 10000.0f);
    }

    @Override // android.graphics.drawable.Drawable
    protected boolean onLevelChange(int i) {
        if (this.skipAnimation) {
            this.springAnimation.cancel();
            // With animations off, the new level applies at once, so 6000 becomes 0.6.
            setCurrentLevel(i / 10000.0f);
        } else {
            // Starts from the value currently drawn, not the previous level, so a change during an
            // animation continues from where the indicator is. The target i needs no conversion
            // because the spring works in level units.
            this.springAnimation.setStartValue(getCurrentLevel() * 10000.0f);
            this.springAnimation.animateToFinalPosition(i);
        }
        // Returning true reports that the drawable's appearance changed.
        return true;
    }

    @Override // android.graphics.drawable.Drawable
    public int getIntrinsicWidth() {
        return this.drawingDelegate.getPreferredWidth();
    }

    @Override // android.graphics.drawable.Drawable
    public int getIntrinsicHeight() {
        return this.drawingDelegate.getPreferredHeight();
    }

    public void setFraction(float f) {
        // A fraction of 0.5 becomes level 5000, and the cast truncates, so 0.12345 gives 1234.
        setLevel((int) (f * 10000.0f));
    }

    @Override // android.graphics.drawable.Drawable
    public void draw(Canvas canvas) {
        Rect rect = new Rect();
        // Drawing is skipped when the bounds are empty, the drawable is hidden, or the canvas clip
        // is empty.
        if (getBounds().isEmpty() || !isVisible() || !canvas.getClipBounds(rect)) {
            return;
        }
        // save and restore keep the painter's canvas adjustment from leaking past this draw.
        canvas.save();
        this.drawingDelegate.adjustCanvas(canvas, getRevealFraction());
        this.drawingDelegate.fillTrack(canvas, paint);
        // Only the first indicator colour is used, combined with the drawable's own alpha.
        int color = ColorAlpha.compositeWithAlpha(spec.indicatorColors[0], getAlpha());
        // Fills from 0 up to the current animated fraction.
        this.drawingDelegate.fillIndicator(canvas, paint, 0.0f, getCurrentLevel(), color);
        canvas.restore();
    }

    private float getCurrentLevel() {
        return this.currentLevel;
    }

    private void setCurrentLevel(float f) {
        this.currentLevel = f;
        // Each spring step changes the level and triggers a redraw.
        invalidateSelf();
    }

    public IndicatorPainter<S> getDelegate() {
        return this.drawingDelegate;
    }

    void setDelegate(IndicatorPainter<S> painter) {
        this.drawingDelegate = painter;
        painter.registerDrawable(this);
    }
}
