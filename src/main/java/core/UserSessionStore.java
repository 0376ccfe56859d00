package core;

import com.app.dream11.dream11.DreamApplication;

import common.KeyValueStorage;

/**
 * The signed-in user's data that the trackers send with the profile, from the device's key-value
 * store: the user's full name (isLogoutPending) and the
 * app-inbox flag.
 */
public class UserSessionStore {
    private final KeyValueStorage storage = DreamApplication.getInstance().getDeviceInfo().getStorage().getPreferences();

    public String isLogoutPending() {
        return storage.getFullName();
    }

    public boolean getInboxFlag() {
        return storage.getBoolean("app_inbox_flag", false);
    }
}
