/*
 * Stand-in for the in-app survey SDK's settings (the SDK's core is not in the tree and not served), under the names
 * o/ActivityTracker calls: the platform the SDK runs for ("NATIVE", where the activity names the screen), the
 * screen name another platform gives, the screen the SDK is on, and whether a logout waits.
 */
package o;

import androidx.lifecycle.MutableLiveData;

public final class SdkSettings {
    private static final SdkSettings INSTANCE = new SdkSettings();
    private static String currentScreen = "";

    private final MutableLiveData<Boolean> logoutPending = new MutableLiveData<>(false);

    private SdkSettings() {
    }

    public static SdkSettings getInstance() {
        return INSTANCE;
    }

    public static void setCurrentScreen(String screen) {
        currentScreen = screen;
    }

    public String getSdkPlatform() {
        return "NATIVE";
    }

    public String getScreenName() {
        return "";
    }

    public MutableLiveData<Boolean> isLogoutPending() {
        return logoutPending;
    }
}
