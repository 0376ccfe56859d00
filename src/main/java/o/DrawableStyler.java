/*
 * Builds and tints Android drawables and widgets from color values, and keeps a color theme read
 * from JSON. applyStyle copies hex color strings from known keys into static fields, so every
 * instance and every static helper sees the same theme. isHexColor gates which strings are
 * accepted, and alphaOf and parseColorOrDefault turn such strings into alpha or ARGB ints. The
 * drawable helpers load a resource, mutate it so the shared resource state stays untouched, then
 * set stroke, fill, radius or tint. setProgressBackgroundTint reads progressBackground, so
 * applyStyle has to run first for its tint mode to change.
 */
package o;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.TypedValue;
import android.widget.CheckBox;
import android.widget.ProgressBar;

import java.util.Iterator;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import com.app.dream11Pro.R;

import common.DimensionUtils;

public class DrawableStyler {
    /**
     * Hex color strings set only by applyStyle; each stays null until a matching key with a valid
     * color is read, and a later call overwrites it.
     */
    public static String background;
    public static String buttonBackground;
    public static String buttonText;
    public static String description;
    public static String optionBackground;
    public static String optionBorder;
    public static String optionText;
    public static String progressBackground;
    public static String progressValue;
    public static String title;

    /**
     * Gives the alpha channel of a hex color string, from 0 to 255.
     */
    public static int alphaOf(String color) {
        if (!isHexColor(color)) {
            return 0;
        }
        // A 7-character #RRGGBB value has no alpha, so it counts as fully opaque; for #AARRGGBB
        // the first two digits after '#' are read, so "#80FF0000" gives 0x80 = 128.
        if (color.length() != 9) {
            return 255;
        }
        return Integer.parseInt(color.substring(1, 3), 16);
    }

    public static boolean isHexColor(String color) {
        if (color == null) {
            return false;
        }
        // Accepts '#' followed by exactly 6 or 8 hex digits in either case; "#FFF" or a string
        // without '#' fails, and the pattern is compiled anew on each call.
        return Pattern.compile("^#([A-Fa-f0-9]{6}|[A-Fa-f0-9]{8})$").matcher(color).matches();
    }

    /**
     * The resource must be a GradientDrawable (a shape), or the cast throws ClassCastException.
     */
    public static Drawable createStrokedBackground(Context context, int drawableRes, int strokeColor, int strokeWidthDp, int fillColor) {
        GradientDrawable gradientDrawable;
        Drawable drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, drawableRes);
        // Unit 1 is COMPLEX_UNIT_DIP, so the width is in dp. For example, 2 dp at density 3.0 gives
        // 6 px.
        int strokeWidth = (int) TypedValue.applyDimension(1, strokeWidthDp, context.getResources().getDisplayMetrics());
        if (drawable != null) {
            // mutate() gives this drawable its own state, so the new stroke and fill do not change
            // other drawables loaded from the same resource.
            gradientDrawable = (GradientDrawable) drawable.mutate();
            gradientDrawable.setStroke(strokeWidth, strokeColor);
            gradientDrawable.setColor(fillColor);
        } else {
            // With no drawable found, an empty GradientDrawable with no stroke or fill is returned
            // instead of null.
            gradientDrawable = new GradientDrawable();
        }
        return gradientDrawable;
    }

    public static Drawable createRadioDrawable(Context context, int drawableRes, int color) {
        // The resource must be a LayerDrawable with layers R.id.inner_circle and
        // R.id.outer_circle; if either layer is missing, the drawable is returned uncolored.
        LayerDrawable layerDrawable = (LayerDrawable) androidx.appcompat.content.res.AppCompatResources.getDrawable(context, drawableRes).mutate();
        Drawable innerCircle = layerDrawable.findDrawableByLayerId(R.id.inner_circle);
        Drawable outerCircle = layerDrawable.findDrawableByLayerId(R.id.outer_circle);
        if (!(innerCircle == null || outerCircle == null)) {
            // SRC_IN keeps the inner circle's shape and replaces its pixels with the given color,
            // while the outer circle only gets a stroke 2 pixels wide in the same color.
            innerCircle.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            ((GradientDrawable) outerCircle).setStroke(2, color);
        }
        return layerDrawable;
    }

    public static Drawable createRoundedBackground(Context context, int drawableRes, int cornerRadiusDp, int fillColor, int strokeWidthDp, int strokeColor) {
        GradientDrawable gradientDrawable;
        // newDrawable() on the constant state makes a fresh instance, and mutate() separates its
        // state before fill, radius and stroke are changed.
        Drawable drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, drawableRes).getConstantState().newDrawable().mutate();
        new GradientDrawable();
        // The corner radius and stroke width are given in dp and converted to pixels.
        int cornerRadius = (int) DimensionUtils.dpToPx(cornerRadiusDp);
        if (drawable != null) {
            gradientDrawable = (GradientDrawable) drawable;
            gradientDrawable.setColor(fillColor);
            gradientDrawable.setCornerRadius(cornerRadius);
            gradientDrawable.setStroke((int) DimensionUtils.dpToPx(strokeWidthDp), strokeColor);
        } else {
            gradientDrawable = new GradientDrawable();
        }
        return gradientDrawable;
    }

    /**
     * The single color applies to the progress in every view state.
     */
    public static void setProgressTint(ProgressBar progressBar, int color) {
        progressBar.setProgressTintList(ColorStateList.valueOf(color));
    }

    /**
     * The drawable is mutated before tinting so other users of the resource keep their color; the
     * tint goes through the wrapped drawable, and the unwrapped one is returned.
     */
    public static Drawable tintDrawable(Context context, int drawableRes, int tint) {
        Drawable drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, drawableRes);
        if (drawable != null) {
            androidx.core.graphics.drawable.DrawableCompat.setTint(androidx.core.graphics.drawable.DrawableCompat.wrap(drawable.mutate()), tint);
            return drawable;
        }
        return new GradientDrawable();
    }

    /**
     * Same as createStrokedBackground, except that the fill color from the resource is left as it
     * is.
     */
    public static Drawable createStrokedDrawable(Context context, int drawableRes, int strokeColor, int strokeWidthDp) {
        GradientDrawable gradientDrawable;
        Drawable drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, drawableRes);
        // Unit 1 is COMPLEX_UNIT_DIP, so the width is in dp, as in createStrokedBackground.
        int strokeWidth = (int) TypedValue.applyDimension(1, strokeWidthDp, context.getResources().getDisplayMetrics());
        if (drawable != null) {
            gradientDrawable = (GradientDrawable) drawable.mutate();
            gradientDrawable.setStroke(strokeWidth, strokeColor);
        } else {
            gradientDrawable = new GradientDrawable();
        }
        return gradientDrawable;
    }

    public static void setProgressBackgroundTint(ProgressBar progressBar, int color) {
        progressBar.setProgressBackgroundTintList(ColorStateList.valueOf(color));
        // SRC mode draws the tint color in place of the background's own pixels, and only once a
        // theme has set progressBackground.
        if (progressBackground != null) {
            progressBar.setProgressBackgroundTintMode(PorterDuff.Mode.SRC);
        }
    }

    public static int parseColorOrDefault(Context context, String color, int defaultColorRes) {
        if (color == null) {
            // With no string, the default color resource is formatted as #AARRGGBB so that parseColor
            // keeps its alpha. For example, 0xFFFF0000 becomes #ffff0000.
            color = String.format("#%08x", new Object[]{Integer.valueOf(androidx.core.content.ContextCompat.getColor(context, defaultColorRes))});
        }
        // A non-null string that Color.parseColor cannot read throws IllegalArgumentException; the
        // default resource is used only for null, not for bad input.
        return Color.parseColor(color);
    }

    public static void setCheckBoxTint(CheckBox checkBox, int color) {
        // 16842912 is android.R.attr.state_checked.
        androidx.core.widget.CompoundButtonCompat.setButtonTintList(checkBox, new ColorStateList(new int[][]{new int[]{-16842912}, new int[]{16842912}}, new int[]{color, color}));
    }

    /**
     * Reads each key of the JSON object, and stores the value only when it is a valid hex color
     * and the key names one of the ten theme fields.
     */
    public void applyStyle(JSONObject jSONObject) {
        Iterator<String> keys = jSONObject.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // A key whose value cannot be read as a string is logged and skipped, and the loop
            // goes on with the next key.
            try {
                String string = jSONObject.getString(key);
                if (isHexColor(string)) {
                    // 65535 is a marker that matches no case of the second switch, so a valid
                    // color under an unknown key is ignored.
                    char c = 65535;
                    // The hash picks a candidate key and equals() then confirms it, so a different
                    // key with the same hash code still falls through unmatched.
                    switch (key.hashCode()) {
                        case -1724546052:
                            if (key.equals("description")) {
                                c = 1;
                                break;
                            }
                            break;
                        case -1332194002:
                            if (key.equals("background")) {
                                c = 0;
                                break;
                            }
                            break;
                        case -1037014141:
                            if (key.equals("optionBackground")) {
                                c = 4;
                                break;
                            }
                            break;
                        case 110371416:
                            if (key.equals("title")) {
                                c = 2;
                                break;
                            }
                            break;
                        case 241688379:
                            if (key.equals("progressBackground")) {
                                c = 9;
                                break;
                            }
                            break;
                        case 358545279:
                            if (key.equals("buttonText")) {
                                c = 7;
                                break;
                            }
                            break;
                        case 772289348:
                            if (key.equals("progressValue")) {
                                c = 8;
                                break;
                            }
                            break;
                        case 938409217:
                            if (key.equals("optionBorder")) {
                                c = 5;
                                break;
                            }
                            break;
                        case 1320321536:
                            if (key.equals("buttonBackground")) {
                                c = 6;
                                break;
                            }
                            break;
                        case 1373568834:
                            if (key.equals("optionText")) {
                                c = 3;
                                break;
                            }
                            break;
                    }
                    switch (c) {
                        case 0:
                            background = string;
                            break;
                        case 1:
                            description = string;
                            break;
                        case 2:
                            title = string;
                            break;
                        case 3:
                            optionText = string;
                            break;
                        case 4:
                            optionBackground = string;
                            break;
                        case 5:
                            optionBorder = string;
                            break;
                        case 6:
                            buttonBackground = string;
                            break;
                        case 7:
                            buttonText = string;
                            break;
                        case 8:
                            progressValue = string;
                            break;
                        case 9:
                            progressBackground = string;
                            break;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
