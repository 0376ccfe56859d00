package common;

import android.content.Context;

import com.app.dream11.chat.AESCrypt;

/**
 * Sets up the device's stores for a process that starts the app.
 */
public final class DeviceInitializer {
    private DeviceInitializer() {
    }

    public static Device init(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // The key-value store keeps its keys through AESCrypt, keyed by the package name; values stay
        // unencrypted (no MMKV).
        AESCrypt crypt = new AESCrypt(app.getPackageName());
        KeyValueStorage storage = new KeyValueStorageImpl(app, crypt, false, "");
        return new Device(new Device.Storage(new UserPreferences(app, storage), storage), new Database(storage), crypt, app);
    }
}
