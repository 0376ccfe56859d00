package common;

/**
 * The services the app starts with: what runs once the process is up, and the events it sends
 * by key.
 */
public interface AppServices {
    void start() throws Exception;

    void onAppStartup();

    boolean isStaging();

    void track(String key);

    /* What the install's attribution tracker (o.AppsFlyerTracker) reads and keeps. */

    /** The event services, whose AppsFlyer tracker hands on the attribution data. */
    EventServicesManager getAttributionTracker();

    /** The attribution data that the app's events and requests carry from now on. */
    void setAppsFlyerData(o.AppsFlyerEventData data);

    /** An app-open attribution's deep link is followed (remote config switch). */
    boolean isAttributionEnabled();

    /** The "AppsFlyer Attribution Data Received" event has gone out already. */
    boolean hasPendingFlag();

    void markPending(boolean sent);

    /** The user's stored referral ("utm_ref") that a link's campaign parameters carry. */
    String isLogoutPending();

    void setSiteId(String siteId);

    /** The campaign's game, kept when the app has no config for it. */
    void setGameId(String gameId);

    String getSiteId();

    /** The tracker of the campaign parameters of the links the app opens. */
    UtmTracker invoke();
}
