package common;

import android.content.Context;

/**
 * Sets up the device's stores for a process that starts the app.
 */
public final class DeviceInitializer {
    private DeviceInitializer() {
    }

    public static Device init(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return new Device(new Device.Storage(new UserPreferences(app)));
    }
}
