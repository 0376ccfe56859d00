package internal;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

/**
 * The colours of the Plotline survey views (so/plotline/insights/Modal): each view colour is a theme
 * attribute that the app's theme may set, else the Plotline colour resource the view names.
 */
public final class ThemeUtils {
    public static final int background = R.attr.plotline_background;
    public static final int title = R.attr.plotline_title;
    public static final int description = R.attr.plotline_description;
    public static final int progressValue = R.attr.plotline_progress_value;
    public static final int progressBackground = R.attr.plotline_progress_background;
    public static final int buttonBackground = R.attr.plotline_button_background;
    public static final int buttonText = R.attr.plotline_button_text;
    public static final int optionText = R.attr.plotline_option_text;
    public static final int optionBorder = R.attr.plotline_option_border;
    public static final int optionBackground = R.attr.plotline_option_background;
    // The same attributes.
    public static final int backgroundAttr = background;
    public static final int titleAttr = title;
    public static final int descriptionAttr = description;
    public static final int progressValueAttr = progressValue;
    public static final int progressBackgroundAttr = progressBackground;
    public static final int optionTextAttr = optionText;
    public static final int optionBorderAttr = optionBorder;
    public static final int optionBackgroundAttr = optionBackground;

    private ThemeUtils() {
    }

    /** The colour the context's theme gives the attribute, else the colour resource. */
    public static int getColor(Context context, int attr, int defaultColorRes) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attr, value, true)) {
            if (value.resourceId != 0) {
                return ContextCompat.getColor(context, value.resourceId);
            }
            return value.data;
        }
        return ContextCompat.getColor(context, defaultColorRes);
    }

    /** getColor, as the rating views call it. */
    public static int resolveColor(Context context, int attr, int defaultColorRes) {
        return getColor(context, attr, defaultColorRes);
    }

    /** A copy of the drawable in the given colour. */
    public static Drawable getTintedDrawable(Context context, int drawableRes, int color) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes).mutate();
        drawable.setTint(color);
        return drawable;
    }

    /** A copy of the shape drawable with a border of the given colour and width (dp) over the fill colour. */
    public static Drawable getBorderedDrawable(Context context, int drawableRes, int borderColor, int borderWidthDp, int backgroundColor) {
        GradientDrawable drawable = (GradientDrawable) ContextCompat.getDrawable(context, drawableRes).mutate();
        int width = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, borderWidthDp, context.getResources().getDisplayMetrics()));
        drawable.setStroke(width, borderColor);
        drawable.setColor(backgroundColor);
        return drawable;
    }

    /** getTintedDrawable, as the rating views call it. */
    public static Drawable tintDrawable(Context context, int drawableRes, int color) {
        return getTintedDrawable(context, drawableRes, color);
    }

    /** getBorderedDrawable, as the rating views call it for a value's background. */
    public static Drawable ratingItemBackground(Context context, int drawableRes, int borderColor, int borderWidthDp, int backgroundColor) {
        return getBorderedDrawable(context, drawableRes, borderColor, borderWidthDp, backgroundColor);
    }

    public static void setProgressColor(ProgressBar progressBar, int color) {
        progressBar.setProgressTintList(ColorStateList.valueOf(color));
    }

    public static void setProgressBackgroundColor(ProgressBar progressBar, int color) {
        progressBar.setProgressBackgroundTintList(ColorStateList.valueOf(color));
    }
}
