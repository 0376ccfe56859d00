/*
 * A TabLayout that applies a single typeface to the text views of the tabs it adds. The attribute
 * constructor picks a font name from the explicit string attribute, or else from a weight enum
 * mapped to the Regular, Medium or Bold string resources, or else defaults to Regular. The
 * typeface is fetched from FontCache once and reused by every addTab call.
 */
package com.app.dream11.chat.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import common.FontCache;
import common.ResourceIds;
import com.app.dream11.R;

public class CustomTabLayout extends TabLayout {
    String font;
    private Typeface mTypeface;

    public CustomTabLayout(Context context) {
        super(context);
        // The font field is still null on this path, since nothing sets it, so FontCache is asked
        // for a null name. The attribute constructor instead falls back to Regular.
        this.mTypeface = FontCache.getTypeface(getContext(), this.font);
    }

    public CustomTabLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, ResourceIds.styleable.CustomTabLayout);
        try {
            this.font = obtainStyledAttributes.getString(1);
            // The literal text "null" is treated the same as a missing attribute.
            if (this.font == null || this.font.equalsIgnoreCase("null")) {
                // pick a font string resource from the style attribute
                int i = obtainStyledAttributes.getInt(0, 0);
                if (i == 1) {
                    this.font = context.getString(R.string.D11Font_Regular);
                } else if (i == 2) {
                    this.font = context.getString(R.string.D11Font_Medium);
                } else if (i == 3) {
                    this.font = context.getString(R.string.D11Font_Bold);
                }
            }
        } finally {
            // Recycled in finally, so the TypedArray is released even if reading an attribute
            // throws.
            obtainStyledAttributes.recycle();
        }
        if (this.font == null || this.font.equalsIgnoreCase("null")) {
            this.font = context.getString(R.string.D11Font_Regular);
        }
        this.mTypeface = FontCache.getTypeface(getContext(), this.font);
    }

    @Override
    public void addTab(TabLayout.Tab tab) {
        super.addTab(tab);
        // Child 0 is taken as the tab strip, and the tab's position indexes its view within it.
        // Only direct TextView children get the typeface, so text nested deeper keeps its own.
        ViewGroup viewGroup = (ViewGroup) ((ViewGroup) getChildAt(0)).getChildAt(tab.getPosition());
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = viewGroup.getChildAt(i);
            if (childAt instanceof TextView) {
                ((TextView) childAt).setTypeface(this.mTypeface);
            }
        }
    }
}
