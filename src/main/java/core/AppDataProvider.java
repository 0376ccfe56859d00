package core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import common.Device;
import common.UiListener;

/**
 * The app's data that the trackers of core read: the device (its id and storage), the guest's id
 * and the values of the app's configuration (the application's meta-data in the manifest).
 */
public class AppDataProvider {
    private final Device device;
    private final UiListener uiListener;

    public AppDataProvider(Device device, UiListener uiListener) {
        this.device = device;
        this.uiListener = uiListener;
    }

    public Device getDevice() {
        return device;
    }

    public UiListener getUiListener() {
        return uiListener;
    }

    public String getDeviceId() {
        return device.getDeviceId();
    }

    public String getGuestId() {
        return IdentityStore.INSTANCE.guestId();
    }

    public Device.Storage getStorage() {
        return device.getStorage();
    }

    /** The configuration's value of the key, null when the app has none. */
    public String getConfigValue(String key) {
        Context context = device.getContext();
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
