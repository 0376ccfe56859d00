package common;

import android.app.Application;

import kotlin.jvm.functions.Function0;

/**
 * Holds the one in-house event service of the process.
 */
public class EventServicesManagerImpl implements EventServicesManager {
    private final EventService eventService;

    public EventServicesManagerImpl(Application application, UiListener uiListener, Function0<Device> device,
                                    AppService appService, HttpClient httpClient) {
        this.eventService = new EventService(device);
    }

    @Override
    public EventService getEventService() {
        return eventService;
    }
}
