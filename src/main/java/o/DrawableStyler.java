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
     * applyStyle writes into these fields only strings that pass isHexColor.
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
     * Returns 0 for null or invalid input, 255 for #RRGGBB, and otherwise the leading AA byte. For
     * example, #80FF0000 gives 128.
     */
    public static int alphaOf(String str) {
        if (!isHexColor(str)) {
            return 0;
        }
        if (str.length() != 9) {
            return 255;
        }
        return Integer.parseInt(str.substring(1, 3), 16);
    }

    public static boolean isHexColor(String str) {
        if (str == null) {
            return false;
        }
        // Requires a # followed by exactly 6 or 8 hex digits. Three-digit shorthand is rejected,
        // and so is a value without #.
        return Pattern.compile("^#([A-Fa-f0-9]{6}|[A-Fa-f0-9]{8})$").matcher(str).matches();
    }

    public static Drawable createStrokedBackground(Context context, int i, int i2, int i3, int i4) {
        GradientDrawable gradientDrawable;
        Drawable drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, i);
        // Unit 1 is COMPLEX_UNIT_DIP, so i3 is taken in dp. For example, 2 dp at density 3.0 gives
        // 6 px.
        int strokeWidth = (int) TypedValue.applyDimension(1, i3, context.getResources().getDisplayMetrics());
        if (drawable != null) {
            // A resource that is not a GradientDrawable throws ClassCastException here. A missing
            // resource yields a blank GradientDrawable instead.
            gradientDrawable = (GradientDrawable) drawable.mutate();
            gradientDrawable.setStroke(strokeWidth, i2);
            gradientDrawable.setColor(i4);
        } else {
            gradientDrawable = new GradientDrawable();
        }
        return gradientDrawable;
    }

    public static Drawable createRadioDrawable(Context context, int i, int i2) {
        // Expects a layer-list. If either circle layer id is absent, the drawable is returned
        // untinted.
        LayerDrawable layerDrawable = (LayerDrawable) androidx.appcompat.content.res.AppCompatResources.getDrawable(context, i).mutate();
        Drawable innerCircle = layerDrawable.findDrawableByLayerId(R.id.inner_circle);
        Drawable outerCircle = layerDrawable.findDrawableByLayerId(R.id.outer_circle);
        if (!(innerCircle == null || outerCircle == null)) {
            innerCircle.setColorFilter(i2, PorterDuff.Mode.SRC_IN);
            ((GradientDrawable) outerCircle).setStroke(2, i2);
        }
        return layerDrawable;
    }

    public static Drawable createRoundedBackground(Context context, int i, int i2, int i3, int i4, int i5) {
        GradientDrawable gradientDrawable;
        // The drawable is copied from its constant state and mutated, so the color changes below
        // stay local to this copy.
        Drawable drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, i).getConstantState().newDrawable().mutate();
        new GradientDrawable();
        // The corner radius i2 and stroke width i4 are given in dp and converted to pixels.
        int cornerRadius = (int) DimensionUtils.dpToPx(i2);
        if (drawable != null) {
            gradientDrawable = (GradientDrawable) drawable;
            gradientDrawable.setColor(i3);
            gradientDrawable.setCornerRadius(cornerRadius);
            gradientDrawable.setStroke((int) DimensionUtils.dpToPx(i4), i5);
        } else {
            gradientDrawable = new GradientDrawable();
        }
        return gradientDrawable;
    }

    public static void setProgressTint(ProgressBar progressBar, int i) {
        progressBar.setProgressTintList(ColorStateList.valueOf(i));
    }

    public static Drawable tintDrawable(Context context, int i, int i2) {
        Drawable drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, i);
        if (drawable != null) {
            androidx.core.graphics.drawable.DrawableCompat.setTint(androidx.core.graphics.drawable.DrawableCompat.wrap(drawable.mutate()), i2);
            return drawable;
        }
        return new GradientDrawable();
    }

    public static Drawable createStrokedDrawable(Context context, int i, int i2, int i3) {
        GradientDrawable gradientDrawable;
        Drawable drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, i);
        // Unit 1 is COMPLEX_UNIT_DIP, so i3 is taken in dp, as in createStrokedBackground.
        int strokeWidth = (int) TypedValue.applyDimension(1, i3, context.getResources().getDisplayMetrics());
        if (drawable != null) {
            gradientDrawable = (GradientDrawable) drawable.mutate();
            gradientDrawable.setStroke(strokeWidth, i2);
        } else {
            gradientDrawable = new GradientDrawable();
        }
        return gradientDrawable;
    }

    public static void setProgressBackgroundTint(ProgressBar progressBar, int i) {
        progressBar.setProgressBackgroundTintList(ColorStateList.valueOf(i));
        if (progressBackground != null) {
            // SRC mode is set only when a progressBackground style has been stored.
            progressBar.setProgressBackgroundTintMode(PorterDuff.Mode.SRC);
        }
    }

    public static int parseColorOrDefault(Context context, String str, int i) {
        if (str == null) {
            // With no string, the color resource i is formatted as #AARRGGBB so that parseColor
            // keeps its alpha. For example, 0xFFFF0000 becomes #ffff0000.
            str = String.format("#%08x", new Object[]{Integer.valueOf(androidx.core.content.ContextCompat.getColor(context, i))});
        }
        return Color.parseColor(str);
    }

    public static void setCheckBoxTint(CheckBox checkBox, int i) {
        // 16842912 is android.R.attr.state_checked.
        androidx.core.widget.CompoundButtonCompat.setButtonTintList(checkBox, new ColorStateList(new int[][]{new int[]{-16842912}, new int[]{16842912}}, new int[]{i, i}));
    }

    public void applyStyle(JSONObject jSONObject) {
        // Unknown keys and non-hex values are ignored. Fields this JSON does not mention keep the
        // values from earlier calls.
        Iterator<String> keys = jSONObject.keys();
        while (keys.hasNext()) {
            String str = (String) keys.next();
            try {
                String string = jSONObject.getString(str);
                if (isHexColor(string)) {
                    // 65535 marks no match. The hash picks a case, and equals confirms it in case
                    // two keys share a hash.
                    char c = 65535;
                    switch (str.hashCode()) {
                        case -1724546052:
                            if (str.equals("description")) {
                                c = 1;
                                break;
                            }
                            break;
                        case -1332194002:
                            if (str.equals("background")) {
                                c = 0;
                                break;
                            }
                            break;
                        case -1037014141:
                            if (str.equals("optionBackground")) {
                                c = 4;
                                break;
                            }
                            break;
                        case 110371416:
                            if (str.equals("title")) {
                                c = 2;
                                break;
                            }
                            break;
                        case 241688379:
                            if (str.equals("progressBackground")) {
                                c = 9;
                                break;
                            }
                            break;
                        case 358545279:
                            if (str.equals("buttonText")) {
                                c = 7;
                                break;
                            }
                            break;
                        case 772289348:
                            if (str.equals("progressValue")) {
                                c = 8;
                                break;
                            }
                            break;
                        case 938409217:
                            if (str.equals("optionBorder")) {
                                c = 5;
                                break;
                            }
                            break;
                        case 1320321536:
                            if (str.equals("buttonBackground")) {
                                c = 6;
                                break;
                            }
                            break;
                        case 1373568834:
                            if (str.equals("optionText")) {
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
                // A key that fails to read is logged and skipped, and the remaining keys are still
                // applied.
                e.printStackTrace();
            }
        }
    }
}
