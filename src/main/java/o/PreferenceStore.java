/*
 * Base class for components backed by a named SharedPreferences file. Subclasses supply only the
 * file name, and each put method opens that file through jmjou_2.$values in private mode (0), then
 * writes one key with apply, which saves asynchronously. init does nothing, and caching is always
 * allowed.
 */
package o;

import android.content.SharedPreferences;

import jmjou.jmjou_2;

public abstract class PreferenceStore implements CachedComponent {
    @Override
    public final void init(jmjou_2 owner, jmjou_2.chmha provisioner) {
    }

    @Override
    public final boolean isCachingAllowed() {
        return true;
    }

    /**
     * Looks the file up again on every call, so this object keeps no reference to it.
     */
    public final SharedPreferences preferences() {
        return jmjou_2.$values.getSharedPreferences(getPrefsName(), 0);
    }

    public abstract String getPrefsName();

    public final void putInt(String key, int value) {
        preferences().edit().putInt(key, value).apply();
    }

    public final void putLong(String key, long value) {
        preferences().edit().putLong(key, value).apply();
    }

    public final void putFloat(String key, float value) {
        preferences().edit().putFloat(key, value).apply();
    }

    public final void putBoolean(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
    }

    public final void putString(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }
}
