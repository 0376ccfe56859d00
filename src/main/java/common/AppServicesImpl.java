package common;

import com.app.dream11.model.IEventDataProvider;
import com.app.dream11.model.NewEvents;

import o.MelvofenEventLogger;

/**
 * The app's services; the events it sends by key go out through the event publisher
 * (o.MelvofenEventLogger), which adds the app's global properties and hands them to every tracker.
 */
public class AppServicesImpl implements AppServices {
    private final Device device;
    private final EventServicesManager eventServicesManager;
    private final MelvofenEventLogger eventPublisher;

    public AppServicesImpl(Device device, IEventDataProvider eventDataProvider, AppService appService,
                           PlatformService platformService, EventServicesManager eventServicesManager,
                           Database database) {
        this.device = device;
        this.eventServicesManager = eventServicesManager;
        this.eventPublisher = new MelvofenEventLogger(device, eventDataProvider, appService, platformService,
                eventServicesManager, database);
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
        eventPublisher.trackEvent(new NewEvents(key), null);
    }
}
