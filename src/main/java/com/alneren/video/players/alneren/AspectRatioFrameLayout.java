package com.alneren.video.players.alneren;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Custom FrameLayout to maintain different resize modes similar to android media3
 */
public class AspectRatioFrameLayout extends FrameLayout {

    /**
     * Relative deformation below which no resize is done.
     */
    private static final float MAX_ASPECT_RATIO_DEFORMATION_PERCENT = 0.01f;

    /**
     * 1 keeps the width, 2 keeps the height, 3 keeps the measured size,
     * 4 fills the measured width, any other value fits the aspect ratio.
     */
    private int resizeMode = 0;
    /**
     * The width/height ratio that the {@link AspectRatioFrameLayout} should maintain.
     */
    private float aspectRatio;

    /**
     * A ratio of 0 means unset, and onMeasure then keeps the parent-driven size. Layout is
     * requested only when the value actually changes.
     */
    public void setAspectRatio(float aspectRatio) {
        if (this.aspectRatio != aspectRatio) {
            this.aspectRatio = aspectRatio;
            requestLayout();
        }
    }

    public float getAspectRatio() {
        return aspectRatio;
    }

    public AspectRatioFrameLayout(@NonNull Context context) {
        this(context, null);
    }

    public AspectRatioFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * The mode is stored as a plain int (see the field comment). Layout is requested only when it
     * changes.
     */
    public void setResizeMode(int resizeMode) {
        if (this.resizeMode != resizeMode) {
            this.resizeMode = resizeMode;
            requestLayout();
        }
    }

    public int getResizeMode() {
        return resizeMode;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // With no ratio known yet, the size from the first measure pass is the final size.
        if (aspectRatio == 0) {
            // Aspect ratio not set.
            return;
        }
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        float viewAspectRatio = (float) width / height;
        // Positive means the wanted ratio is wider than the view. Example: a ratio of 1.778 in a
        // 1080x1920 view gives 1.778 / 0.5625 - 1 ≈ 2.16. Within ±1% the first measure is kept and
        // the second pass is skipped.
        float aspectDeformation = aspectRatio / viewAspectRatio - 1;
        //to avoid unnecessay layout pass
        if (Math.abs(aspectDeformation) <= MAX_ASPECT_RATIO_DEFORMATION_PERCENT) {
            return;
        }

        switch (resizeMode) {

            case 1:
                // Width wins. Example: width 1080 at a ratio of 1.778 gives height 607.
                height = (int) (width / aspectRatio);
                break;
            case 2:
                width = (int) (height * aspectRatio);
                break;

            case 3:
                // Keep the measured size.
                break;

            // The result has the wanted ratio and ends at about the measured width, so height can
            // exceed the measured height. Example: 1000x1000 at 0.5 gives adjustedWidth 500,
            // factor 2, result 1000x2000. If adjustedWidth is not smaller, only the width grows.
            case 4:
                int adjustedWidth = (int) (height * aspectRatio);
                if (adjustedWidth < width) {
                    float resizeFactorWidth = (float) width / adjustedWidth;
                    width = (int) (resizeFactorWidth * adjustedWidth);
                    height = (int) (resizeFactorWidth * height);
                } else {
                    width = adjustedWidth;
                }
                break;

            default:
                if (aspectDeformation > 0) {
                    // The desired aspect ratio is wider than the measured one. Resize the height.
                    height = (int) (width / aspectRatio);
                } else {
                    // The desired aspect ratio is narrower than the measured one. Resize the width.
                    width = (int) (height * aspectRatio);
                }
                break;
        }

        // Children are measured again against the adjusted frame. EXACTLY forces this size on
        // them.
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
