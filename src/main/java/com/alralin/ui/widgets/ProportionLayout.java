package com.alralin.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The benefit row's root (view_benefits): its children side by side, each in proportion to its layout weight. */
public class ProportionLayout extends LinearLayout {
    public ProportionLayout(Context context) {
        super(context);
    }

    public ProportionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
