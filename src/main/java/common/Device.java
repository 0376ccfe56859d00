package common;

import o.ArrayRes;

/**
 * What the app keeps about this device, among it the device's storage.
 */
public class Device {
    private final Storage storage;
    private final Database database;
    private final ArrayRes crypt;

    public Device(Storage storage, Database database) {
        this(storage, database, null);
    }

    public Device(Storage storage, Database database, ArrayRes crypt) {
        this.storage = storage;
        this.database = database;
        this.crypt = crypt;
    }

    /**
     * The payload encrypted with the device's crypt; null when the device has none.
     */
    public String encrypt(String payload) {
        return crypt == null ? null : crypt.encrypt(payload);
    }

    /**
     * The text encrypt gave back, decrypted with the device's crypt; null when the device has none.
     */
    public String decrypt(String encryptedData) {
        return crypt == null ? null : crypt.decrypt(encryptedData);
    }

    /**
     * The user's preferences on this device.
     */
    public UserPreferences getPreferences() {
        return storage == null ? null : storage.getUserPreferences();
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
