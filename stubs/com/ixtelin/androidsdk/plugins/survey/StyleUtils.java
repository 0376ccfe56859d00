// Stand-in for the Ixtelin SDK's survey styling helpers (the SDK is not served), for SurveyActivity and its
// fragments: a config's colour or the given colour resource of the app, the colours put on views and drawables, and
// whether a survey is showing (one at a time: IxtelinSDK opens none while one shows).
package com.ixtelin.androidsdk.plugins.survey;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.VectorDrawable;
import android.widget.TextView;

import o.ContextProvider;

public final class StyleUtils {
    private static volatile boolean surveyShowing;

    private StyleUtils() {
    }

    public static int parseColor(String color, int fallbackRes) {
        try {
            if (color != null && !color.isEmpty()) {
                return Color.parseColor(color);
            }
        } catch (IllegalArgumentException e) {
            // not a colour: the default below
        }
        return ContextProvider.getContext().getColor(fallbackRes);
    }

    public static void applyBackgroundColor(int color, GradientDrawable drawable) {
        drawable.setColor(color);
    }

    public static void applyTint(int color, VectorDrawable drawable) {
        drawable.setTintList(ColorStateList.valueOf(color));
    }

    public static void applyTextColor(int color, TextView view) {
        view.setTextColor(color);
    }

    public static boolean isSurveyShowing() {
        return surveyShowing;
    }

    public static void setSurveyShowing(boolean showing) {
        surveyShowing = showing;
    }
}
