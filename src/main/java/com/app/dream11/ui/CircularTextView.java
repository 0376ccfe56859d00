/*
 * Draws a filled circle with a coloured ring behind the text of a custom text view. onSizeChanged
 * captures the size, and the two-argument constructor or the setters supply the colours and the
 * ring width. onDraw paints the ring, then the fill, then lets the text view draw its text on top.
 */
package com.app.dream11.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.alralin.commons.R;

import common.ResourceIds;

public class CircularTextView extends CustomTextView {
    Paint fillPaint = new Paint();
    Paint strokePaint = new Paint();
    /**
     * Both stay 0 until the first onSizeChanged, so a draw before layout paints zero-radius
     * circles.
     */
    int radius = 0;
    int size = 0;
    int strokeColor;
    int solidColor;
    private float borderWidth;

    public CircularTextView(final Context context) {
        super(context);
    }

    public CircularTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        final TypedArray arr = context.obtainStyledAttributes(attrs, ResourceIds.styleable.CircularTextView);
        try {
            // Styleable indices are 0 for the fill colour, 1 for the ring colour and 2 for the
            // ring width. The ring width is read as a plain float with no dp conversion, and
            // defaults to 5.
            strokeColor = arr.getColor(1, getResources().getColor(R.color.white));
            borderWidth = arr.getFloat(2, 5);
            solidColor = arr.getColor(0, getResources().getColor(R.color.primary_fill));
        } catch (Exception e) {
            // attributes that fail to read keep their defaults
        } finally {
            arr.recycle();
        }
    }

    public CircularTextView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDraw(final Canvas canvas) {
        fillPaint.setColor(solidColor);
        fillPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setColor(strokeColor);
        strokePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        // The ring is the full-radius circle, and the fill is drawn over it with its radius
        // reduced by borderWidth, so only a band borderWidth wide stays visible. Both circles use
        // size >> 1 for centre x and y. A view 40 wide and 60 high gives size 60, centre (30, 30)
        // and radius 30.
        canvas.drawCircle(size >> 1, size >> 1, radius, strokePaint);
        canvas.drawCircle(size >> 1, size >> 1, radius - borderWidth, fillPaint);
        super.onDraw(canvas);
    }

    @Override
    protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        size = Math.max(h, w);
        radius = size / 2;
    }

    public void setBorderWidth(final float borderWidth) {
        this.borderWidth = borderWidth;
        this.requestLayout();
        this.invalidate();
    }

    public void setStrokeWidth(final int dp) {
        final float d = getContext().getResources().getDisplayMetrics().density;
        // Converts dp to pixels, so 2 dp at density 3 gives 6. Unlike setBorderWidth, it requests
        // no layout or redraw, so the new width shows on the next draw.
        this.borderWidth = dp * d;
    }

    public void setStrokeColor(final int color) {
        strokeColor = color;
    }

    public void setSolidColor(final int color) {
        solidColor = color;
    }

    public static void setBgColor(final CircularTextView view, final String colorStr) {
        if (view == null || colorStr == null) {
            return;
        }
        view.setSolidColor(Color.parseColor(colorStr));
    }

    public static void setBgColorInt(final CircularTextView view, final int colorId) {
        if (view == null) {
            return;
        }
        view.setSolidColor(colorId);
    }

    public static void setStrokeColor(final CircularTextView view, final int colorId) {
        if (view == null) {
            return;
        }
        view.setStrokeColor(colorId);
    }
}
