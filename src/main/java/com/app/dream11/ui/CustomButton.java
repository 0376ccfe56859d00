/*
 * A button that sets its typeface from a font name chosen in XML. The two-argument constructor
 * resolves the name, and applyFont then looks it up in FontCache. The other two constructors apply
 * the font while fontName is still unset.
 */
package com.app.dream11.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.alralin.commons.R;

import common.FontCache;
import common.ResourceIds;

public class CustomButton extends AppCompatButton {

    String fontName;

    public CustomButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyFont();
    }

    public CustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        final TypedArray arr =
                context.obtainStyledAttributes(attrs, ResourceIds.styleable.CustomButton);

        try {

            fontName = arr.getString(0);
            // An explicit font attribute at index 0 wins, and the literal text "null" counts as
            // unset. Otherwise index 1 picks a style: 1 regular, 2 medium, 3 light.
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

        // A missing style value, or any value other than 1 to 3, leaves the name unset, so the
        // regular font is used.
        if (fontName == null || fontName.equalsIgnoreCase("null")) {
            fontName = context.getString(R.string.font_proxima_nova_regular);
        }

        applyFont();
    }

    public CustomButton(Context context) {
        super(context);
        applyFont();
    }

    /**
     * apply font tf to this view.
     */
    private void applyFont() {
        // Skipped in the layout editor's preview.
        if (!isInEditMode()) {
            setTypeface(FontCache.getTypeface(getContext(), fontName));
        }
    }

}
