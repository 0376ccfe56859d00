package common;

/**
 * What the app keeps about this device, among it the device's storage.
 */
public class Device {
    private final Storage storage;
    private final Database database;

    public Device(Storage storage, Database database) {
        this.storage = storage;
        this.database = database;
    }

    public Database getDatabase() {
        return database;
    }

    public Storage getStorage() {
        return storage;
    }

    /**
     * The device's stores; the user's preferences are one of them.
     */
    public static class Storage {
        private final UserPreferences userPreferences;

        public Storage(UserPreferences userPreferences) {
            this.userPreferences = userPreferences;
        }

        public UserPreferences getUserPreferences() {
            return userPreferences;
        }
    }
}
