package common;

/**
 * The device's database of app data: the app's key-value storage.
 */
public class Database {
    private final KeyValueStorage storage;

    public Database(KeyValueStorage storage) {
        this.storage = storage;
    }

    public KeyValueStorage getStorage() {
        return storage;
    }
}
