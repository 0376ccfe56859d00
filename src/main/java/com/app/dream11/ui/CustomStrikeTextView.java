/*
 * A text view that draws a horizontal line across its middle after the text, in a colour given as
 * a colour resource id. The two attribute-reading constructors take the font name from the
 * CustomTextView styleable and the line colour from the CustomStrikeTextView styleable. They then
 * apply the font through FontCache.
 */
package com.app.dream11.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.alralin.commons.R;

import common.FontCache;
import common.ResourceIds;

public class CustomStrikeTextView extends AppCompatTextView {
    String fontName;
    /**
     * Holds a colour resource id, not a colour value, and onDraw resolves it on every draw.
     */
    int strikeColor;


    public CustomStrikeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        final TypedArray arr = context.obtainStyledAttributes(attrs, ResourceIds.styleable.CustomTextView);
        fontName = arr.getString(6);
        // A missing font name at index 6, or the text "null", falls back to the regular font.
        if (fontName == null || fontName.equalsIgnoreCase("null")) {
            fontName = context.getString(R.string.font_proxima_nova_regular);
        }
        try {
            final TypedArray arr2 = context.obtainStyledAttributes(attrs, ResourceIds.styleable.CustomStrikeTextView);
            // Read as a resource id so that onDraw can pass it to getColor, with the strike colour
            // resource as the default. A failure here is only printed.
            strikeColor = arr2.getResourceId(0, R.color.strike_color);
            arr2.recycle();
        } catch (Exception e) {
            e.printStackTrace();
        }
        arr.recycle();
        applyFont();

    }

    public CustomStrikeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        final TypedArray arr = context.obtainStyledAttributes(attrs, ResourceIds.styleable.CustomTextView);
        fontName = arr.getString(6);
        if (fontName == null || fontName.equalsIgnoreCase("null")) {
            fontName = context.getString(R.string.font_proxima_nova_regular);
        }
        try {
            final TypedArray arr2 = context.obtainStyledAttributes(attrs, ResourceIds.styleable.CustomStrikeTextView);
            strikeColor = arr2.getResourceId(0, R.color.strike_color);
            arr2.recycle();
        } catch (Exception e) {
            e.printStackTrace();
        }
        arr.recycle();

        applyFont();

    }

    public CustomStrikeTextView(Context context) {
        super(context);
        strikeColor = R.color.strike_color;
        applyFont();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        Paint paint = new Paint();
        paint.setColor(getResources().getColor(strikeColor));
        paint.setStyle(Paint.Style.FILL);
        paint.setStrikeThruText(true);
        paint.setStrokeWidth(5.0f);
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);

        // The text is drawn first so that the line lies over it.
        super.onDraw(canvas);
        getWidth();
        getHeight();
        // The line runs from x = 20 to the full measured width, at half the measured height. The
        // division is integer, so a height of 45 puts the line at y = 22.
        canvas.drawLine(20.0f, getMeasuredHeight() / 2, getMeasuredWidth(), getMeasuredHeight() / 2, paint);


    }

    /**
     * apply font tf to this view.
     */
    private void applyFont() {
        if (!isInEditMode()) {
            final Typeface tf = FontCache.getTypeface(getContext(), fontName);
            try {
                setTypeface(tf);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
