package common;

/**
 * When this launch of the app began, in epoch milliseconds as text.
 */
public final class AppLaunchTracker {
    public static final AppLaunchTracker INSTANCE = new AppLaunchTracker();

    private volatile String launchTime;

    private AppLaunchTracker() {
    }

    public void setLaunchTime(String launchTime) {
        this.launchTime = launchTime;
    }
}
