/*
 * Lets the user pinch-zoom its first child between 1x and 4x and drag it while zoomed, by setting
 * that child's scale and translation. Each constructor sets mode NONE and scale 1 before
 * setupDetector installs a touch listener holding this view and an optional ScaleGestureDetector.
 * handleTouch tracks the mode and offsets from raw events and feeds the detector, whose onScale
 * callback updates the shared scale. It then clamps the offsets and applies the transform.
 */
package com.app.dream11.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.LinearLayout;
import kotlin.jvm.internal.Intrinsics;


public final class ZoomView extends LinearLayout implements ScaleGestureDetector.OnScaleGestureListener {

    private ZoomView.Mode mode;
    private float scale;
    private float lastScaleFactor;
    private float startX;
    private float startY;
    private float translateX;
    private float translateY;
    /**
     * prevX and prevY hold the offset at the end of the last drag, so the next drag continues from
     * it.
     */
    private float prevX;
    private float prevY;

    public ZoomView(Context context) {
        super(context);
        this.mode = ZoomView.Mode.NONE;
        this.scale = 1.0F;
        this.setupDetector(context);
    }

    public ZoomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mode = ZoomView.Mode.NONE;
        this.scale = 1.0F;
        this.setupDetector(context);
    }

    public ZoomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mode = ZoomView.Mode.NONE;
        this.scale = 1.0F;
        this.setupDetector(context);
    }

    public final void setupDetector(Context context) {
        // With a null context no detector is made, and since only onScale changes scale, it then
        // stays at 1.
        final ScaleGestureDetector detector = context != null ? new ScaleGestureDetector(context, (ScaleGestureDetector.OnScaleGestureListener) this) : null;
        this.setOnTouchListener(new o.ZoomTouchListener(this, detector));
    }

    public static final boolean handleTouch(ZoomView this$0, ScaleGestureDetector $detector, MotionEvent event) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        int action = event.getAction();
        // Masking with 255 keeps the action code without the pointer index: 0 is down, 1 up, 2
        // move, 5 a second pointer down and 6 a pointer up.
        switch(action & 255) {
            case 0:
                if (this$0.scale > 1.0F) {
                    this$0.mode = ZoomView.Mode.DRAG;
                    // Storing the touch point minus the last offset lets a move compute the new
                    // offset directly: with prevX 30 and a down at x 100, startX is 70, and a move
                    // to x 120 gives translateX 50.
                    this$0.startX = event.getX() - this$0.prevX;
                    this$0.startY = event.getY() - this$0.prevY;
                }
                break;
            case 1:
                this$0.mode = ZoomView.Mode.NONE;
                this$0.prevX = this$0.translateX;
                this$0.prevY = this$0.translateY;
                break;
            case 2:
                if (this$0.mode == ZoomView.Mode.DRAG) {
                    this$0.translateX = event.getX() - this$0.startX;
                    this$0.translateY = event.getY() - this$0.startY;
                }
                break;
            case 5:
                this$0.mode = ZoomView.Mode.ZOOM;
                break;
            case 6:
                this$0.mode = ZoomView.Mode.DRAG;
        }

        if ($detector != null) {
            // The detector runs after the mode switch, so any scale it sets in onScale is used by
            // the clamp below for this same event.
            $detector.onTouchEvent(event);
        }

        if (this$0.mode == ZoomView.Mode.DRAG && this$0.scale >= 1.0F || this$0.mode == ZoomView.Mode.ZOOM) {
            // Stops ancestors from intercepting the rest of the gesture while dragging or zooming.
            this$0.getParent().requestDisallowInterceptTouchEvent(true);
            // Keep the scaled child within the bounds of this view.
            float maxDx = (float)(this$0.getChildView().getWidth() - this$0.getChildView().getWidth() / this$0.scale) / (float)2 * this$0.scale;
            float maxDy = (float)(this$0.getChildView().getHeight() - this$0.getChildView().getHeight() / this$0.scale) / (float)2 * this$0.scale;
            this$0.translateX = Math.min(Math.max(this$0.translateX, -maxDx), maxDx);
            this$0.translateY = Math.min(Math.max(this$0.translateY, -maxDy), maxDy);
            this$0.applyTransform();
        }

        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector scaleDetector) {
        Intrinsics.checkNotNullParameter(scaleDetector, "scaleDetector");
        float scaleFactor = scaleDetector.getScaleFactor();
        // A factor whose sign differs from the last applied one is skipped and clears
        // lastScaleFactor, so the following factor is applied.
        if (this.lastScaleFactor != 0.0F && Math.signum(scaleFactor) != Math.signum(this.lastScaleFactor)) {
            this.lastScaleFactor = 0.0F;
        } else {
            this.scale *= scaleFactor;
            // Scale 3.5 times 1.2 gives 4.2 and becomes 4; 1.0 times 0.8 becomes 1.
            this.scale = Math.max(1.0F, Math.min(this.scale, (float)4));
            this.lastScaleFactor = scaleFactor;
        }

        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector scaleDetector) {
        Intrinsics.checkNotNullParameter(scaleDetector, "scaleDetector");
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector scaleDetector) {
        Intrinsics.checkNotNullParameter(scaleDetector, "scaleDetector");
    }

    private final void applyTransform() {
        this.getChildView().setScaleX(this.scale);
        this.getChildView().setScaleY(this.scale);
        this.getChildView().setTranslationX(this.translateX);
        this.getChildView().setTranslationY(this.translateY);
    }

    /**
     * Needs at least one child: getChildAt(0) gives null otherwise, and the Kotlin check then
     * throws NullPointerException.
     */
    private final View getChildView() {
        View childAt = this.getChildAt(0);
        Intrinsics.checkNotNullExpressionValue(childAt, "getChildAt(0)");
        return childAt;
    }

    enum Mode {
        NONE,
        DRAG,
        ZOOM
    }
}
