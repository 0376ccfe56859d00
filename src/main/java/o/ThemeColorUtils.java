package o;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.CompoundButton;

import internal.R;
import internal.ThemeUtils;

/**
 * internal.ThemeUtils: a colour is asked for as (default colour, theme attribute),
 * the reverse of ThemeUtils.getColor, and each of the fields below is the default colour of one
 * attribute.
 */
public final class ThemeColorUtils {
    public static final int values = R.color.plotline_background;
    public static final int Instrument = R.color.plotline_title;
    public static final int valueOf = R.color.plotline_description;
    public static final int InstrumentAction = R.color.plotline_option_text;
    public static final int HaptikSDK$a = R.color.plotline_option_border;
    public static final int $values = R.color.plotline_option_background;

    private ThemeColorUtils() {
    }

    /** The colour the theme gives the attribute, else the default colour. */
    public static int values(Context context, int defaultColorRes, int attr) {
        return ThemeUtils.getColor(context, attr, defaultColorRes);
    }

    /** The drawable in the given colour (the thank-you view's check icon). */
    public static Drawable valueOf(Context context, int drawableRes, int color) {
        return ThemeUtils.getTintedDrawable(context, drawableRes, color);
    }

    /** The shape with a border of the given colour and width (dp) and no fill (an unchecked circle). */
    public static Drawable valueOf(Context context, int drawableRes, int borderColor, int borderWidthDp) {
        return ThemeUtils.getBorderedDrawable(context, drawableRes, borderColor, borderWidthDp, Color.TRANSPARENT);
    }

    /** The drawable in the given colour (a checked circle). */
    public static Drawable InstrumentAction(Context context, int drawableRes, int color) {
        return ThemeUtils.getTintedDrawable(context, drawableRes, color);
    }

    /** The shape with a border of the given colour and width (dp) over the fill colour. */
    public static Drawable Instrument(Context context, int drawableRes, int borderColor, int borderWidthDp, int backgroundColor) {
        return ThemeUtils.getBorderedDrawable(context, drawableRes, borderColor, borderWidthDp, backgroundColor);
    }

    /** Tints the check box's box in the given colour. */
    public static void InstrumentAction(CompoundButton button, int color) {
        button.setButtonTintList(ColorStateList.valueOf(color));
    }
}
