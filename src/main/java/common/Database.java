package common;

/**
 * The device's database of app data: the app's key-value storage.
 */
public class Database {
    private final KeyValueStorage storage;

    public Database(KeyValueStorage storage) {
        this.storage = storage;
    }

    /** The device's store, under the name the repositories call. */
    public KeyValueStorage getInstance() {
        return getStorage();
    }

    public KeyValueStorage getStorage() {
        return storage;
    }
}
