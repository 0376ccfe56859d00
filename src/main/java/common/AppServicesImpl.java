package common;

import com.app.dream11.model.IEventDataProvider;
import com.app.dream11.model.NewEvents;

public class AppServicesImpl implements AppServices {
    private final Device device;
    private final EventServicesManager eventServicesManager;

    public AppServicesImpl(Device device, IEventDataProvider eventDataProvider, AppService appService,
                           PlatformService platformService, EventServicesManager eventServicesManager,
                           Database database) {
        this.device = device;
        this.eventServicesManager = eventServicesManager;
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
        eventServicesManager.getEventService().track(new NewEvents(key));
    }
}
