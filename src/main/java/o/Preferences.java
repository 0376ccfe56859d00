package o;

import common.KeyValueStorage;

/** The device's key-value store as AppDataManager reads it (common.Database.getPreferences). */
public class Preferences {
    private static final String PENDING_GAME_ID = "pending_game_id";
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

    public void putString(String key, String value) {
        storage.setString(key, value);
    }

    /** The game a link asked for before the games were known; the games' store selects it once they are. */
    public String getPendingGameId() {
        return storage.getString(PENDING_GAME_ID, "");
    }

    public void setPendingGameId(String gameId) {
        storage.setString(PENDING_GAME_ID, gameId);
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
