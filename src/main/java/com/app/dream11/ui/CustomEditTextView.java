/*
 * An edit text that applies a named font, can append an extra length filter, and reports the Back
 * key to a listener while the keyboard is up. The two attribute-reading constructors resolve the
 * font name and the filter flag from XML, then install the filter before applying the font. The
 * one-argument constructor only applies the font, with no name set. Back-key handling is wired
 * through setKeyListener or the static setOnEditTextListener, which ignores a null view.
 */
package com.app.dream11.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

import com.alralin.commons.R;

import common.FontCache;
import common.KeyboardBackListener;
import common.MaxLengthInputFilter;
import common.ResourceIds;

public class CustomEditTextView extends AppCompatEditText {
    String fontName;
    private KeyboardBackListener keyListener;
    /**
     * Set from styleable index 0, and only the value 1 turns the extra filter on.
     */
    boolean useMaxLengthFilter = false;

    public CustomEditTextView(Context context) {
        super(context);
        applyFont();
    }

    public CustomEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        final TypedArray arr =
                context.obtainStyledAttributes(attrs, ResourceIds.styleable.CustomEditTextView);
        try {
            fontName = arr.getString(1);
            // The font name at index 1 wins. If it is absent or the text "null", index 2 picks 1
            // regular, 2 medium or 3 light, and any other value falls back to the regular default
            // below.
            if (fontName == null || fontName.equalsIgnoreCase("null")) {
                int typefaceType = arr.getInt(2, 0);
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
            useMaxLengthFilter = (arr.getInt(0, 0) == 1);
        } finally {
            arr.recycle();
        }

        if (fontName == null || fontName.equalsIgnoreCase("null")) {
            fontName = context.getString(R.string.font_proxima_nova_regular);
        }

        applyMaxLengthFilter();
        applyFont();
    }

    public CustomEditTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        final TypedArray arr =
                context.obtainStyledAttributes(attrs, ResourceIds.styleable.CustomEditTextView);

        try {
            fontName = arr.getString(1);
            if (fontName == null || fontName.equalsIgnoreCase("null")) {
                int typefaceType = arr.getInt(2, 0);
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
            useMaxLengthFilter = (arr.getInt(0, 0) == 1);
        } finally {
            // This fallback sits in the finally block, so it runs before recycle even if reading
            // an attribute throws.
            if (fontName == null || fontName.equalsIgnoreCase("null")) {
                fontName = context.getString(R.string.font_proxima_nova_regular);
            }
            arr.recycle();
        }
        applyMaxLengthFilter();
        applyFont();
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

    /**
     * Rebuilds the filter array as every existing filter in order plus one MaxLengthInputFilter at
     * the end. The new filter is seeded with the max of the last LengthFilter found, or null when
     * there is none. For example, [LengthFilter(10)] becomes [LengthFilter(10),
     * MaxLengthInputFilter(10)]. An exception before setFilters is printed and leaves the old
     * filters in place.
     */
    private void applyMaxLengthFilter() {
        if (useMaxLengthFilter) {
            try {
                Integer mMaxLength = null;
                // One extra slot is reserved for the appended filter, so after the loop index
                // equals the old length and points at that slot.
                final InputFilter[] newFilters = new InputFilter[getFilters().length + 1];
                final InputFilter[] arr$ = getFilters();
                final int len$ = arr$.length;
                int i$ = 0;
                int index = 0;
                while (i$ < len$) {
                    final InputFilter filter = arr$[i$];
                    newFilters[index] = filter;
                    if (filter instanceof android.text.InputFilter.LengthFilter) {
                        mMaxLength = ((android.text.InputFilter.LengthFilter) filter).getMax();
                    }
                    ++index;
                    ++i$;
                }
                newFilters[index] = new MaxLengthInputFilter(mMaxLength);
                setFilters(newFilters);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only the key release counts, so one press notifies the listener once. Returning false
        // lets the event continue, so the normal Back handling still takes place.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            // User has pressed Back key
            if (keyListener != null) {
                keyListener.onKeyboardBackClick();
            }
            return false;
        }
        return super.onKeyPreIme(keyCode, event);
    }

    public void setKeyListener(final KeyboardBackListener keyListener) {
        this.keyListener = keyListener;
    }

    public static void setOnEditTextListener(final CustomEditTextView customEditTextView, final KeyboardBackListener keyListener) {
        if (customEditTextView == null) {
            return;
        }

        customEditTextView.setKeyListener(keyListener);
    }
}
