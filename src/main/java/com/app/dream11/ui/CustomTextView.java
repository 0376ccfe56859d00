/*
 * A text view that applies a named font through FontCache, plus static helpers that change the
 * font or set relative-time and date-header text on a given view. The no-attribute and XML
 * constructors both end in the three-argument one, which reads the attributes under the default
 * text view style.
 */
package com.app.dream11.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.alralin.commons.R;

import java.util.Date;

import common.AppUtils;
import common.DateFormatter;
import common.FontCache;
import common.ResourceIds;

public class CustomTextView extends AppCompatTextView {

    protected String fontName;

    public CustomTextView(final Context context) {
        this(context, (AttributeSet) null);
    }

    /**
     * Skips attribute reading, and the given name, even null, goes straight to FontCache.
     */
    public CustomTextView(final Context context, final String fontName) {
        super(context);
        this.fontName = fontName;
        applyFont();
    }

    public CustomTextView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        // Runs before fontName is read, so this first lookup uses a null name. The call after the
        // attributes applies the resolved font.
        applyFont();
        final TypedArray arr =
                context.obtainStyledAttributes(attrs, ResourceIds.styleable.CustomTextView);
        try {
            fontName = arr.getString(6);
            // The font name at index 6 wins. Otherwise index 1 picks 1 regular, 2 medium or 3
            // light, and any other value falls back to regular below.
            if (fontName == null || fontName.equalsIgnoreCase("null")) {
                int typefaceType = arr.getInt(1, 0);
                switch (typefaceType) {
                    case 1:
                        fontName = context.getString(R.string.font_proxima_nova_regular);
                        break;
                    case 2:
                        fontName = context.getString(R.string.font_proxima_nova_medium);
                        break;
                    case 3:
                        fontName = context.getString(R.string.font_proxima_nova_light);
                        break;
                }
            }
        } finally {
            arr.recycle();
        }
        if (fontName == null || fontName.equalsIgnoreCase("null")) {
            fontName = context.getString(R.string.font_proxima_nova_regular);
        }
        applyFont();
    }

    public CustomTextView(final Context context, final AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public static void setTypeface(CustomTextView tv, String tf) {
        // A null or empty name is ignored, and the current font stays.
        if (tv == null || tf == null || tf.isEmpty()) {
            return;
        }

        tv.fontName = tf;
        tv.applyFont();
    }

    public static void setRelativeTime(CustomTextView tv, Date date) {
        if (tv == null || date == null) {
            return;
        }

        // Passes the date as epoch milliseconds, and a null view or date leaves the text
        // untouched.
        tv.setText(AppUtils.getRelativeTime(date.getTime(), tv.getContext()));
    }

    public static void setDateHeader(CustomTextView tv, Long date) {
        // Passes the localised today and yesterday strings to the formatter along with the date.
        tv.setText(DateFormatter.formatDateHeader(date, tv.getContext().getString(R.string.today), tv.getContext().getString(R.string.yesterday)));
    }

    /**
     * apply font tf to this view.
     */
    private void applyFont() {
        if (!isInEditMode()) {
            try {
                final Typeface tf = FontCache.getTypeface(getContext(), fontName);
                setTypeface(tf);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
