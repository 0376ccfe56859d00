package common;

import android.content.SharedPreferences;

/**
 * Holds a shared preferences instance.
 */

public final class PreferencesHolder {
    /**
     * Stays null until some caller assigns it, and access is unsynchronized.
     */
    public static SharedPreferences preferences;
}
