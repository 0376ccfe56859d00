/*
 * Shared constant objects, created once when the interface is first initialized: boxed integers
 * and floats, points, a color filter, an empty array, a typeface, a one-pixel bitmap and a text
 * value.
 */
package app;

import android.graphics.Bitmap;
import android.graphics.ColorFilter;
import android.graphics.PointF;
import android.graphics.Typeface;

public interface PropertyKeys {
    /**
     * Autoboxing uses Integer.valueOf, which caches small values, so these are the same objects as
     * any other boxed 1 to 5.
     */
    public static final Integer INTEGER_1 = 1;
    public static final Integer INTEGER_2 = 2;
    public static final Integer INTEGER_3 = 3;
    public static final Integer INTEGER_4 = 4;
    public static final Integer INTEGER_5 = 5;
    /**
     * Each PointF is a separate instance, so these points differ by reference even while their
     * coordinates are equal.
     */
    public static final PointF POINT_1 = new PointF();
    public static final PointF POINT_2 = new PointF();
    public static final Float FLOAT_15 = 15.0F;
    public static final Float FLOAT_16 = 16.0F;
    public static final Float FLOAT_17 = 17.0F;
    public static final PointF POINT_3 = new PointF();
    public static final PointF POINT_4 = new PointF();
    public static final Float FLOAT_0 = 0.0F;
    public static final PointF POINT_5 = new PointF();
    public static final PropertyValue PROPERTY_VALUE = new PropertyValue();
    public static final Float FLOAT_1 = 1.0F;
    /**
     * Alias fields copy the reference, so FLOAT_0, FLOAT_0_ALIAS and FLOAT_0_SECOND_ALIAS are one
     * object; the same holds for the 15, 16 and 17 aliases below.
     */
    public static final Float FLOAT_0_ALIAS = FLOAT_0;
    public static final Float FLOAT_0_SECOND_ALIAS = FLOAT_0_ALIAS;
    public static final Float FLOAT_2 = 2.0F;
    public static final Float FLOAT_3 = 3.0F;
    public static final Float FLOAT_4 = 4.0F;
    public static final Float FLOAT_5 = 5.0F;
    public static final Float FLOAT_6 = 6.0F;
    public static final Float FLOAT_7 = 7.0F;
    public static final Float FLOAT_8 = 8.0F;
    public static final Float FLOAT_9 = 9.0F;
    public static final Float FLOAT_10 = 10.0F;
    public static final Float FLOAT_11 = 11.0F;
    public static final Float FLOAT_12 = 12.0F;
    public static final Float FLOAT_12_1 = 12.1F;
    public static final Float FLOAT_13 = 13.0F;
    public static final Float FLOAT_14 = 14.0F;
    public static final Float FLOAT_15_ALIAS = FLOAT_15;
    public static final Float FLOAT_16_ALIAS = FLOAT_16;
    public static final Float FLOAT_17_ALIAS = FLOAT_17;
    public static final Float FLOAT_18 = 18.0F;
    public static final ColorFilter COLOR_FILTER = new ColorFilter();
    public static final Integer[] EMPTY_INTEGERS = new Integer[0];
    public static final Typeface DEFAULT_TYPEFACE = Typeface.DEFAULT;
    /**
     * One mutable 1x1 ALPHA_8 bitmap shared by every user, so drawing into it changes it for all
     * of them.
     */
    public static final Bitmap PLACEHOLDER_BITMAP = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);
    /**
     * Set through a method call, so it is not a compile-time constant, and readers load the field
     * at run time instead of inlining the string.
     */
    public static final CharSequence DYNAMIC_TEXT = createDynamicText();

    static CharSequence createDynamicText() {
        return "dynamic_text";
    }
}
