/*
 * A material text input that can append an extra length filter chosen in XML, and that moves the
 * cursor to the end whenever text is set. The two attribute-reading constructors read the flag and
 * install the filter. The one-argument constructor does neither.
 */
package com.app.dream11.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

import common.MaxLengthInputFilter;
import common.ResourceIds;

public class CustomTextInputEditText extends TextInputEditText {
    boolean useMaxLengthFilter = false;

    public CustomTextInputEditText(Context context) {
        super(context);
    }

    public CustomTextInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        final TypedArray arr =
                context.obtainStyledAttributes(attrs, ResourceIds.styleable.CustomTextInputEditText);
        try {
            // Only the value 1 at styleable index 0 enables the filter.
            useMaxLengthFilter = (arr.getInt(0, 0) == 1);
        } finally {
            arr.recycle();
        }
        applyMaxLengthFilter();
    }

    public CustomTextInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final TypedArray arr =
                context.obtainStyledAttributes(attrs, ResourceIds.styleable.CustomTextInputEditText);

        try {
            useMaxLengthFilter = (arr.getInt(0, 0) == 1);
        } finally {
            arr.recycle();
        }
        applyMaxLengthFilter();
    }


    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        super.setText(text, type);
        try {
            // Setting the selection at text.length() puts the cursor after the last character. A
            // null text or other failure is printed, and the cursor stays where super left it.
            setSelection(text.length());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Copies the current filters and appends a MaxLengthInputFilter carrying the max of the last
     * LengthFilter, or null if there is none. For example, [LengthFilter(20)] becomes
     * [LengthFilter(20), MaxLengthInputFilter(20)]. Exceptions are printed and leave the filters
     * unchanged.
     */
    private void applyMaxLengthFilter() {
        if (useMaxLengthFilter) {
            try {
                Integer mMaxLength = null;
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
}
