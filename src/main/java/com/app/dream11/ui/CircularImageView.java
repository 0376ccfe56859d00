/*
 * Subclasses the library's circular image view without changing its behaviour, and adds two static
 * helpers that each take a view and a value to set on it.
 */
package com.app.dream11.ui;

import android.content.Context;
import android.util.AttributeSet;

import common.AppUtils;

public class CircularImageView extends com.mikhaellopez.circularimageview.CircularImageView {
    public CircularImageView(Context context) {
        super(context);
    }

    public CircularImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircularImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Converts the width from dp to pixels with AppUtils before passing it to the border setter,
     * so callers can give sizes in dp.
     */
    public static void setBorderWidthDp(final CircularImageView view, final int widthInDp) {
        view.setBorderWidth(AppUtils.dpToPx(view.getContext(), widthInDp));
    }

    public static void setContentDescription(final CircularImageView view, final String contentDescription) {
        view.setContentDescription(contentDescription);
    }

}
