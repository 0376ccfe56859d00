/*
 * A tab layout that gives each tab added through addTab(Tab) the typeface named in XML. The
 * constructors resolve the font name and fetch the Typeface once from FontCache. addTab then walks
 * the new tab's child views and sets that typeface on each TextView.
 */
package com.app.dream11.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alralin.commons.R;
import com.google.android.material.tabs.TabLayout;

import common.FontCache;
import common.ResourceIds;

public class CustomTabLayout extends TabLayout {
    /**
     * Fetched once in the constructor and reused for every tab added later.
     */
    private Typeface typeface;
    String fontName;

    public CustomTabLayout(final Context context) {
        super(context);
        applyFont();
    }

    public CustomTabLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        final TypedArray arr =
                context.obtainStyledAttributes(attrs, ResourceIds.styleable.CustomTabLayout);
        fontName = arr.getString(1);
        // The font name is read from index 1, and a missing name or the text "null" falls back to
        // the regular font. The one-argument constructor skips this step, so its name stays null.
        if (fontName == null || fontName.equalsIgnoreCase("null")) {
            fontName = context.getString(R.string.font_proxima_nova_regular);
        }
        arr.recycle();
        applyFont();
    }

    public CustomTabLayout(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final TypedArray arr =
                context.obtainStyledAttributes(attrs, ResourceIds.styleable.CustomTabLayout);
        fontName = arr.getString(1);
        if (fontName == null || fontName.equalsIgnoreCase("null")) {
            fontName = context.getString(R.string.font_proxima_nova_regular);
        }
        arr.recycle();
        applyFont();
    }

    private void applyFont() {
        typeface = FontCache.getTypeface(getContext(), fontName);
    }

    @Override
    public void addTab(final TabLayout.Tab tab) {
        super.addTab(tab);
        // Relies on the layout's first child being the strip that holds the tab views, with this
        // tab's view at the tab's position. super.addTab must run first so that this view exists.
        final ViewGroup mainView = (ViewGroup) getChildAt(0);
        final ViewGroup tabView = (ViewGroup) mainView.getChildAt(tab.getPosition());
        final int tabChildCount = tabView.getChildCount();
        for (int i = 0; i < tabChildCount; i++) {
            final View tabViewChild = tabView.getChildAt(i);
            if (tabViewChild instanceof TextView) {
                ((TextView) tabViewChild).setTypeface(typeface, Typeface.NORMAL);
            }
        }
    }
}
