package app;

import android.graphics.Color;

/**
 * Tells whether a string is a colour that Color.parseColor accepts, such as "#008000".
 */
public final class ColorValidator {
    private ColorValidator() {
    }

    public static boolean isValidColor(String color) {
        if (color == null) {
            return false;
        }
        try {
            Color.parseColor(color);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
