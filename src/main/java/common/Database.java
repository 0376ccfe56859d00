package common;

/**
 * The device's database of app data: the app's key-value storage.
 */
public class Database {
    private final KeyValueStorage storage;

    public Database(KeyValueStorage storage) {
        this.storage = storage;
    }

    /** The device's store. */
    public KeyValueStorage getInstance() {
        return getStorage();
    }

    public KeyValueStorage getStorage() {
        return storage;
    }

    /** The store as the app's features read it. */
    public o.Preferences getPreferences() {
        return new o.Preferences(storage);
    }

    /** A JSON file of the app's assets as the given type; null when it can't be read. */
    public <T> T loadJson(String fileName, Class<T> type) {
        try (java.io.Reader reader = new java.io.InputStreamReader(
                com.app.dream11.dream11.DreamApplication.getContext().getAssets().open(fileName),
                java.nio.charset.StandardCharsets.UTF_8)) {
            return new com.google.gson.Gson().fromJson(reader, type);
        } catch (java.io.IOException | com.google.gson.JsonParseException e) {
            return null;
        }
    }
}
