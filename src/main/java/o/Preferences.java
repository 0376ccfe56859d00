package o;

import common.KeyValueStorage;

/** The device's key-value store as AppDataManager reads it (common.Database.getPreferences). */
public class Preferences {
    private final KeyValueStorage storage;

    public Preferences(KeyValueStorage storage) {
        this.storage = storage;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return storage.getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        storage.setBoolean(key, value);
    }

    public int getInt(String key, int defaultValue) {
        return storage.getInt(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return storage.getString(key, defaultValue);
    }

    /** The signed-in user's access token. */
    public String getAuthToken() {
        return storage.getAccessToken();
    }

    /** The token that renews the user's session. */
    public String getSessionToken() {
        return storage.getRefreshToken();
    }
}
