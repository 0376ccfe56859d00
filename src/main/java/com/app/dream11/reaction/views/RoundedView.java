/*
 * Draws the reaction popup's background: a bar with half-round ends, filled with the configured
 * popup colour and a drop shadow, then outlined with a two-pixel stroke. onSizeChanged turns the
 * width, the padding or configured margin, and the reaction count into one value used both as the
 * left inset and as the end radius. onDraw builds the path from that value, paints it and resets
 * it for the next draw.
 */
package com.app.dream11.reaction.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

import androidx.core.content.ContextCompat;

import o.ReactionsConfig;
import com.app.dream11Pro.R;

public final class RoundedView extends View {
    private final Paint shadowPaint;
    private final Paint strokePaint;
    private final Path path;
    private final RectF bounds;

    private float cornerRadius;
    private float leftInset;
    private float topOffset;
    private final ReactionsConfig config;

    public RoundedView(Context context, ReactionsConfig config) {
        super(context);
        this.config = config;
        Paint paint = new Paint(1);
        paint.setColor(config.getPopupColor());
        paint.setStyle(Paint.Style.FILL);
        paint.setAlpha(255);
        paint.setShadowLayer(4.0f, 10.0f, 10.0f, ContextCompat.getColor(context, R.color.reaction_popup_shadow));
        setLayerType(View.LAYER_TYPE_SOFTWARE, paint);
        this.shadowPaint = paint;
        Paint borderPaint = new Paint(1);
        borderPaint.setColor(ContextCompat.getColor(context, R.color.reaction_popup_outline));
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2.0f);
        this.strokePaint = borderPaint;
        this.path = new Path();
        this.bounds = new RectF();
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        int horizontalPadding = getPaddingLeft() + getPaddingRight();
        float inset = ((float) horizontalPadding) <= 0.0f ? this.config.getHorizontalMargin() * 2.0f : ((float) horizontalPadding) / 2.0f;
        float sides = 2;
        float spacing = inset / 2.0f;
        int size = this.config.getReactions().size();
        // Example: width 600, no padding and margin 10 give inset 20 and spacing 10; with six
        // reactions (600 − 40 − 50) / 6 / 1.2 ≈ 70.8, plus 20 gives about 90.8 for both fields.
        this.leftInset = this.cornerRadius = (float) (inset + ((float) (width - ((inset * sides) + (spacing * ((float) (size - 1)))))) / ((float) size) / 1.2);
        this.topOffset = 0.0f;
        getPaddingLeft();
        getPaddingRight();
        getPaddingTop();
        getPaddingBottom();
        getX();
        getX();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int height = getHeight();
        int width = getWidth();
        float x = leftInset + 10;
        float y = topOffset + 10;
        this.path.moveTo(x, y);
        this.path.lineTo((((float) width) - (2.0f * this.cornerRadius)) + x, y);
        // Right cap: its oval starts 2 × radius before the view's right edge, shifted by x, and
        // the 270° start with a 180° sweep traces it from top to bottom after arcTo joins it to
        // the top edge with a line.
        this.bounds.left = (x + ((float) getWidth())) - (2.0f * this.cornerRadius);
        this.bounds.right = (this.bounds.left + this.cornerRadius) - 20.0f;
        this.bounds.top = y;
        this.bounds.bottom = (y + ((float) getHeight())) - 20.0f;
        this.path.arcTo(this.bounds, 270.0f, 180.0f);
        this.path.lineTo(x, (y + ((float) getHeight())) - 20.0f);
        this.bounds.left = x - this.cornerRadius;
        this.bounds.right = x;
        this.bounds.top = y;
        this.bounds.bottom = (y + ((float) height)) - 20.0f;
        this.path.arcTo(this.bounds, 90.0f, 180.0f);
        this.path.close();
        // Fill and shadow go first and the stroke second, so the outline lies on top; resetting
        // afterwards keeps the next onDraw from appending to this path.
        canvas.drawPath(this.path, this.shadowPaint);
        canvas.drawPath(this.path, this.strokePaint);
        this.path.reset();
    }
}
