// Stand-in for the Instabug SDK (not served by any registry): facts about the device it runs on.
package com.instabug.library.util;

import android.os.Build;

public final class DeviceStateProvider {
    private DeviceStateProvider() {
    }

    public static int getOSVersion() {
        return Build.VERSION.SDK_INT;
    }
}
