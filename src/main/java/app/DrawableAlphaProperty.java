/*
 * Exposes a Drawable's alpha as an Integer Property, so animators can fade drawables through the
 * shared ALPHA instance.
 */
package app;

import android.graphics.drawable.Drawable;
import android.util.Property;

import java.util.WeakHashMap;

public class DrawableAlphaProperty extends Property<Drawable, Integer> {
    /**
     * Single shared instance; the constructor is private.
     */
    public static final Property<Drawable, Integer> ALPHA = new DrawableAlphaProperty();

    private DrawableAlphaProperty() {
        // The name is only a label: get and set call the drawable directly rather than looking the
        // property up by name.
        super(Integer.class, "drawableAlphaCompat");
        new WeakHashMap();
    }

    @Override
    public Integer get(Drawable drawable) {
        return getAlphaValue(drawable);
    }

    @Override
    public void set(Drawable drawable, Integer alpha) {
        setAlphaValue(drawable, alpha);
    }

    public Integer getAlphaValue(Drawable drawable) {
        // Boxes the drawable's current alpha, which normally lies between 0 and 255.
        return Integer.valueOf(drawable.getAlpha());
    }

    public void setAlphaValue(Drawable drawable, Integer alpha) {
        // Unboxes the value, so a null alpha throws NullPointerException.
        drawable.setAlpha(alpha.intValue());
    }
}
