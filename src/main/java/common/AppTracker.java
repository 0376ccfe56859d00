package common;

/**
 * Tracks what brought the user to the app: the install attribution kept on the device
 * ("attribution_data") is sent once, as the "Attribution" event.
 */
public class AppTracker {
    private final AppServices appServices;
    private final Breadcrumbs breadcrumbs;
    private final UserPreferences settings;

    public AppTracker(AppServices appServices, Breadcrumbs breadcrumbs, UserPreferences settings) {
        this.appServices = appServices;
        this.breadcrumbs = breadcrumbs;
        this.settings = settings;
    }

    public void subscribeToAttribution() {
        String attribution = settings.getString("attribution_data", null);
        if (attribution != null && !settings.getBoolean("attribution_tracked", false)) {
            appServices.track("Attribution");
            settings.putBoolean("attribution_tracked", true);
        }
    }
}
