/*
 * Implements AppServices over the device's storage, the event services and the app service. The
 * constructor builds the event publisher and registers it with the event service, so start, which
 * onAppStartup also calls, runs the event service with that publisher already set. Keyed events,
 * attribution flags, site and game ids and the campaign referral are read from or written to
 * device storage. The attribution switch comes from the client config.
 */
package common;

import com.app.dream11.model.IEventDataProvider;
import com.app.dream11.model.NewEvents;

import com.app.dream11.model.DataHolderFactory;

import o.AppsFlyerEventData;
import o.MelvofenEventLogger;
import shared.PreferenceKeys;

/**
 * The app's services; the events it sends by key go out through the event publisher
 * (o.MelvofenEventLogger), which adds the app's global properties and hands them to every tracker.
 */
public class AppServicesImpl implements AppServices {
    private final Device device;
    private final EventServicesManager eventServicesManager;
    private final MelvofenEventLogger eventPublisher;
    private final AppService appService;

    public AppServicesImpl(Device device, IEventDataProvider eventDataProvider, AppService appService,
                           PlatformService platformService, EventServicesManager eventServicesManager,
                           Database database) {
        this.device = device;
        this.eventServicesManager = eventServicesManager;
        this.appService = appService;
        // The publisher gets the platform service and the database here; neither is kept as a
        // field, so only the publisher uses them.
        this.eventPublisher = new MelvofenEventLogger(device, eventDataProvider, appService, platformService,
                eventServicesManager, database);
        // Registered in the constructor, so the publisher is already in place before start can be
        // called on this object.
        eventServicesManager.getEventService().setPublisher(eventPublisher);
    }

    @Override
    public void start() {
        eventServicesManager.getEventService().start();
    }

    @Override
    public void onAppStartup() {
        start();
    }

    /**
     * Staging builds store the "is_staging" switch on the device.
     */
    @Override
    public boolean isStaging() {
        return device.getStorage().getUserPreferences().getBoolean("is_staging", false);
    }

    @Override
    public void track(String key) {
        // A bare event named by the key, carrying no properties of its own.
        eventPublisher.trackEvent(new NewEvents(key), null);
    }

    @Override
    public EventServicesManager getAttributionTracker() {
        return eventServicesManager;
    }

    @Override
    public void setAppsFlyerData(AppsFlyerEventData data) {
        DataHolderFactory.getInstance().getEventsDataHolder().setBounds(data);
    }

    @Override
    public boolean isAttributionEnabled() {
        // Read from the client config, where a missing key counts as off.
        return appService.getBoolean("appsflyer_attribution_enabled");
    }

    @Override
    public boolean hasPendingFlag() {
        // False until markPending first writes the key.
        return device.getDatabase().getStorage().getBoolean(PreferenceKeys.afEventKey, false);
    }

    @Override
    public void markPending(boolean sent) {
        device.getDatabase().getStorage().setBoolean(PreferenceKeys.afEventKey, sent);
    }

    @Override
    public String isLogoutPending() {
        // Empty when no referral was stored.
        return device.getStorage().getPreferences().getString("utm_ref", "");
    }

    @Override
    public void setSiteId(String siteId) {
        // The storage's getSiteId(String) writes the tracking site id that getSiteId() and the events read.
        device.getDatabase().getStorage().getSiteId(siteId);
    }

    @Override
    public void setGameId(String gameId) {
        device.getDatabase().getStorage().setString(PreferenceKeys.afGameIdKey, gameId);
    }

    @Override
    public String getSiteId() {
        return device.getDatabase().getStorage().getTrackingSiteId();
    }

    @Override
    public UtmTracker invoke() {
        return device.getUtmTracker();
    }
}
