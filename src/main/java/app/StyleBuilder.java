/*
 * Mutable, chainable holder for the text, colors, typefaces, padding and alpha of a two-text view.
 * Callers either set values through the fluent setters or call applyFragmentFactory, which copies
 * them from a ContentConfig layout. Color getters prefer a color resource id over a stored color.
 * Dimension getters prefer a dimension resource id over a stored value, which is converted with
 * DisplayUnits. Resource-id fields use -1 as "unset", and several setters quietly ignore
 * out-of-range input and keep the previous value.
 */
package app;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;

import o.FontCache;
import o.FontSpec;

public class StyleBuilder {

    public int verticalPadding;
    public float lineSpacingMultiplier;
    public int gravity;
    public android.graphics.Rect padding;
    public Typeface primaryTypeface;
    public Typeface secondaryTypeface;
    public ContentConfig fragmentFactory;

    public CharSequence primaryText;
    public CharSequence secondaryText;

    public int paddingTop;
    public int primaryTextSize;
    public int paddingBottom;
    public int secondaryColorRes;
    public int borderColorRes;

    public Integer paddingTopValue;
    public Integer primaryColor;
    public Integer paddingBottomValue;
    public Integer secondaryColor;
    public Integer borderColor;

    public int horizontalPaddingRes;
    public int verticalPaddingRes;

    public int horizontalPadding;

    public boolean isBold;
    public boolean isVisible;

    public float alpha;
    public float shadowAlpha;


    /**
     * Delegates to the text constructor first, then replaces a null padding with an all-zero Rect
     * so that later reads never see null from this path.
     */
    public StyleBuilder(android.graphics.Rect padding, CharSequence primaryText, CharSequence secondaryText) {
        this(primaryText, secondaryText);
        if (padding == null) {
            this.padding = new android.graphics.Rect(0, 0, 0, 0);
        } else {
            this.padding = padding;
        }
    }

    /**
     * Sets every default before storing the texts. If primaryText is null, both texts fall back to
     * "" when null. Otherwise secondaryText is stored exactly as given, null included.
     */
    public StyleBuilder(CharSequence primaryText, CharSequence secondaryText) {
        this.primaryText = "";
        this.secondaryText = "";
        this.lineSpacingMultiplier = 0.96f;
        this.gravity = 44;
        // All -1 values mean "no resource id", which is what resolveColor and resolveDimension
        // test for.
        this.paddingTop = -1;
        this.primaryTextSize = -1;
        this.paddingBottom = -1;
        this.secondaryColorRes = -1;
        this.borderColorRes = -1;
        this.paddingTopValue = null;
        this.primaryColor = null;
        this.paddingBottomValue = null;
        this.secondaryColor = null;
        this.borderColor = null;
        this.horizontalPaddingRes = -1;
        this.verticalPaddingRes = -1;
        this.horizontalPadding = 20;
        this.verticalPadding = 18;
        this.isBold = false;
        this.isVisible = true;
        this.alpha = 0.54f;
        this.shadowAlpha = 1.0f;
        if (primaryText == null) {
            this.primaryText = "";
            this.secondaryText = secondaryText != null ? secondaryText : "";
        } else {
            this.primaryText = primaryText;
            this.secondaryText = secondaryText;
        }
    }

    public static StyleBuilder create(android.graphics.Rect padding, CharSequence primaryText, CharSequence secondaryText) {
        return new StyleBuilder(padding, primaryText, secondaryText);
    }

    /**
     * Runs the task at once on the calling thread. Nothing is queued or deferred.
     */
    public void execute(Runnable task) {
        task.run();
    }

    /**
     * Returns this same instance, so later setter calls still change the built object.
     */
    public StyleBuilder build() {
        return this;
    }

    public android.graphics.Rect getPadding() {
        // The fallback Rect is new on each call and is never stored in the field.
        if (this.padding == null) {
            return new android.graphics.Rect(0, 0, 0, 0);
        }
        return this.padding;
    }

    public StyleBuilder setPaddingTop(int value) {
        this.paddingTopValue = value;
        return this;
    }

    /**
     * Goes through resolveColor, so a paddingTop resource id other than -1 wins over the value set
     * by setPaddingTop.
     */
    public Integer resolvePaddingTop(Context context) {
        return resolveColor(context, this.paddingTopValue, this.paddingTop);
    }

    public StyleBuilder setHorizontalPadding(int value) {
        // Negative values are dropped and the old value stays, e.g. -5 leaves the default 20.
        if (value < 0) {
            return this;
        }
        this.horizontalPadding = value;
        return this;
    }

    public StyleBuilder setPrimaryColor(int value) {
        this.primaryColor = value;
        return this;
    }

    public Integer resolvePrimaryColor(Context context) {
        return resolveColor(context, this.primaryColor, this.primaryTextSize);
    }

    public StyleBuilder setPrimaryTypeface(Typeface typeface) {
        if (typeface == null) {
            return this;
        }
        this.primaryTypeface = typeface;
        return this;
    }

    public StyleBuilder setGravity(int value) {
        this.gravity = value;
        return this;
    }

    public StyleBuilder setVerticalPadding(int value) {
        if (value < 0) {
            return this;
        }
        this.verticalPadding = value;
        return this;
    }

    public Integer resolvePaddingBottom(Context context) {
        return resolveColor(context, this.paddingBottomValue, this.paddingBottom);
    }

    public StyleBuilder setSecondaryColor(int value) {
        this.secondaryColor = value;
        return this;
    }

    public Integer resolveSecondaryColor(Context context) {
        return resolveColor(context, this.secondaryColor, this.secondaryColorRes);
    }

    public StyleBuilder setSecondaryTypeface(Typeface typeface) {
        if (typeface == null) {
            return this;
        }
        this.secondaryTypeface = typeface;
        return this;
    }

    public StyleBuilder setBorderColor(int value) {
        this.borderColor = value;
        return this;
    }

    public Integer resolveBorderColor(Context context) {
        return resolveColor(context, this.borderColor, this.borderColorRes);
    }

    public StyleBuilder setAlpha(float alpha) {
        // Only values in the range 0 to 1 inclusive are kept. For example, 1.2 is ignored and
        // alpha stays at its previous value.
        if (alpha < 0.0f || alpha > 1.0f) {
            return this;
        }
        this.alpha = alpha;
        return this;
    }

    public StyleBuilder setShadowAlpha(float alpha) {
        if (alpha < 0.0f || alpha > 1.0f) {
            return this;
        }
        this.shadowAlpha = alpha;
        return this;
    }

    /**
     * Returns pixels, either from the dimension resource or by converting verticalPadding (default
     * 18) through DisplayUnits.toPixels.
     */
    public int resolveVerticalPadding(Context context) {
        return resolveDimension(context, this.verticalPadding, this.verticalPaddingRes);
    }

    public int resolvePrimaryDimension(Context context) {
        return resolveDimension(context, this.horizontalPadding, this.horizontalPaddingRes);
    }

    public static Integer resolveColor(Context context, Integer colorValue, int colorRes) {
        // A resource id wins even when an explicit color is set. If the id is -1 and no color was
        // set, the result is null, so callers must handle null.
        if (colorRes != -1) {
            return androidx.core.content.ContextCompat.getColor(context, colorRes);
        }
        return colorValue;
    }

    public static int resolveDimension(Context context, int dimensionValue, int dimensionRes) {
        if (dimensionRes != -1) {
            return context.getResources().getDimensionPixelSize(dimensionRes);
        }
        return DisplayUnits.toPixels(context, dimensionValue);
    }

    /**
     * Stores the factory and copies styling from it only when its layout has exactly two elements.
     * Element 0 feeds primaryText and the secondary color/alpha, and element 1 feeds secondaryText
     * and the border color/alpha. The top and primary colors from the layout style are applied
     * whenever the factory is non-null. Color.parseColor throws on malformed color strings, so bad
     * input fails here.
     */
    public StyleBuilder applyFragmentFactory(ContentConfig factory, Activity activity) {
        this.fragmentFactory = factory;
        if (factory != null && factory.layout.elements.size() == 2) {
            ContentElement button1 = factory.layout.elements.get(0);
            if (button1.type.equals("TEXT")) {
                this.primaryText = TextFormatter.format(button1.textStyle.text, button1.params);
                if (Strings.hasText(button1.textStyle.color)) {
                    this.setSecondaryColor(Color.parseColor(button1.textStyle.color));
                }
                // A 9-character color is #AARRGGBB, so characters 1–2 are the alpha byte. For
                // example, "#80FFFFFF" gives 0x80 = 128, and 128 / 255 ≈ 0.502.
                if (Strings.hasText(button1.textStyle.color) && button1.textStyle.color.length() == 9) {
                    this.setShadowAlpha(Integer.parseInt(button1.textStyle.color.substring(1, 3), 16) * 1.0f / 255.0f);
                }
                // A size of 0 means "not given". A non-zero size goes to setHorizontalPadding,
                // which still rejects negatives.
                if (button1.textStyle.size != 0) {
                    this.setHorizontalPadding(button1.textStyle.size);
                }
                FontSpec body = new FontSpec(button1.textStyle);
                if (body.isValid()) {
                    // The typeface is applied only when FontCache invokes the callback, and
                    // applyPrimaryTypeface drops null results.
                    FontCache.load(activity, body, typeface -> applyPrimaryTypeface(typeface));
                }
            }
            ContentElement button2 = factory.layout.elements.get(1);
            if (button2.type.equals("TEXT")) {
                this.secondaryText = TextFormatter.format(button2.textStyle.text, button2.params);
                if (Strings.hasText(button2.textStyle.color)) {
                    this.setBorderColor(Color.parseColor(button2.textStyle.color));
                }
                if (Strings.hasText(button2.textStyle.color) && button2.textStyle.color.length() == 9) {
                    this.setAlpha(Integer.parseInt(button2.textStyle.color.substring(1, 3), 16) * 1.0f / 255.0f);
                }
                if (button2.textStyle.size != 0) {
                    this.setVerticalPadding(button2.textStyle.size);
                }
                FontSpec body = new FontSpec(button2.textStyle);
                if (body.isValid()) {
                    FontCache.load(activity, body, typeface -> applySecondaryTypeface(typeface));
                }
            }
        }
        // Runs even when the element count is not two, so layout-level colors apply regardless.
        if (factory != null) {
            if (Strings.hasText(factory.layout.style.topColor)) {
                this.setPaddingTop(Color.parseColor(factory.layout.style.topColor));
            }
            if (Strings.hasText(factory.layout.style.primaryColor)) {
                this.setPrimaryColor(Color.parseColor(factory.layout.style.primaryColor));
            }
        }
        return this;
    }

    private void applyPrimaryTypeface(Typeface typeface) {
        if (typeface != null) {
            setPrimaryTypeface(typeface);
        }
    }

    private void applySecondaryTypeface(Typeface typeface) {
        if (typeface != null) {
            setSecondaryTypeface(typeface);
        }
    }
}
