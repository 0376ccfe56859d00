package common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The user's settings and flags, kept in the app's default preference file. Numbers (the signed-in
 * user's id) and switches are read from the device's key-value storage, where the app and its React
 * storage module write them; a switch set here is written there too.
 */
public class UserPreferences {
    private final SharedPreferences preferences;
    private final KeyValueStorage storage;

    public UserPreferences(Context context) {
        this(context, null);
    }

    public UserPreferences(Context context, KeyValueStorage storage) {
        preferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        this.storage = storage;
    }

    /** The flags the server handed out ("ff_" keys), by flag name. */
    public java.util.HashMap<String, java.io.Serializable> getFlags() {
        java.util.HashMap<String, java.io.Serializable> flags = new java.util.HashMap<>();
        for (java.util.Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            if (entry.getKey().startsWith("ff_") && entry.getValue() instanceof java.io.Serializable) {
                flags.put(entry.getKey().substring(3), (java.io.Serializable) entry.getValue());
            }
        }
        return flags;
    }

    /** The preference file itself. */
    public SharedPreferences getPrefs() {
        return preferences;
    }

    public int getInt(String key, int defaultValue) {
        if (storage == null) {
            return preferences.getInt(key, defaultValue);
        }
        return storage.getInt(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        if (storage == null) {
            return preferences.getBoolean(key, defaultValue);
        }
        return storage.getBoolean(key, defaultValue);
    }

    public String getString(String key) {
        return getString(key, null);
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void put(String key, String value) {
        putString(key, value);
    }

    public String get(String key) {
        return getString(key);
    }

    /** Keeps the device's push token ("fcm_token"), for the services that register it. */
    public void trackAppBackground(String token) {
        putString("fcm_token", token);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
        if (storage != null) {
            storage.setBoolean(key, value);
        }
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }

    public void put(String key, boolean value) {
        putBoolean(key, value);
    }

    public void save(String key, boolean value) {
        putBoolean(key, value);
    }
}
