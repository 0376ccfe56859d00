package common;

import android.app.Application;

import com.app.dream11.dream11.AppConstants;
import com.app.dream11.integration.EventTracker;
import com.app.dream11.model.NewEvents;

import java.util.EnumMap;
import java.util.Map;

import app.IxtelinTracker;
import core.AppDataProvider;
import core.CleverTapTracker;
import kotlin.jvm.functions.Function0;
import o.AnalyticsEventTracker;
import o.AppVisibilityTracker;
import o.CrashlyticsEventTracker;
import o.BaseTracker;
import o.FirebaseAnalyticsTracker;
import o.WorkerThread;

/**
 * Holds the in-house event service of the process and the trackers of the destinations, each made
 * and initialized on its first event with the application, the activity the user sees and the
 * device (the in-house one, o.AnalyticsEventTracker, with the app's service too). When the app goes to the background (no activity started), the in-house service
 * keeps its queued events, and sends those the events database holds when the app comes back to the foreground.
 */
public class EventServicesManagerImpl implements EventServicesManager {
    private final Application application;
    private final UiListener uiListener;
    private final Function0<Device> device;
    private final EventService eventService;
    private final HttpClient httpClient;
    private final AppService appService;
    private final Map<EventTracker, BaseTracker> trackers = new EnumMap<>(EventTracker.class);

    public EventServicesManagerImpl(Application application, UiListener uiListener, Function0<Device> device,
                                    AppService appService, HttpClient httpClient) {
        this.application = application;
        this.uiListener = uiListener;
        this.device = device;
        this.eventService = new EventService(application, device, this::getAppsFlyerTracker);
        this.httpClient = httpClient;
        this.appService = appService;
        application.registerActivityLifecycleCallbacks(new BackgroundCallbacks());
    }

    @Override
    public EventService getEventService() {
        return eventService;
    }

    @Override
    public void track(EventTracker tracker, NewEvents event) {
        BaseTracker destination = tracker(tracker);
        if (destination != null) {
            destination.trackEvent(event);
        }
    }

    @Override
    public void trackScreen(EventTracker tracker, String screenName) {
        if (tracker == EventTracker.IN_HOUSE) {
            eventService.setScreenName(screenName);
            return;
        }
        BaseTracker destination = tracker(tracker);
        if (destination != null) {
            destination.trackScreen(screenName);
        }
    }

    @Override
    public void refreshUserId(EventTracker tracker) {
        BaseTracker destination = tracker(tracker);
        if (destination != null) {
            destination.refreshUserId();
        }
    }

    /** The channel that the AppsFlyer tracker reports the app's installs under. */
    @Override
    public String getChannelName(EventTracker tracker) {
        if (tracker != EventTracker.APPSFLYER) {
            return "";
        }
        return (String) tracker(tracker).getProperty(AppConstants.EventKeys.CHANNEL_NAME);
    }

    /** The AppsFlyer destination's tracker (its install id and referral links). */
    @Override
    public WorkerThread getAppsFlyerTracker() {
        return (WorkerThread) tracker(EventTracker.APPSFLYER);
    }

    @Override
    public io.reactivex.Observable<Map<String, String>> getAttributionSource(EventTracker tracker) {
        return tracker(tracker).getResult();
    }

    @Override
    public String getSdkKey(EventTracker tracker) {
        return (String) tracker(tracker).getProperty(AppConstants.EventKeys.ID);
    }

    @Override
    public String getSdkSecret(EventTracker tracker) {
        return (String) tracker(tracker).getProperty(AppConstants.EventKeys.CHANNEL_NAME);
    }

    @Override
    public long getLaunchTime(EventTracker tracker) {
        return (Long) tracker(tracker).getProperty(AppConstants.EventKeys.START_TIME);
    }

    /** The tracker of a destination, or null for one that this build has no tracker for. */
    private synchronized BaseTracker tracker(EventTracker destination) {
        BaseTracker tracker = trackers.get(destination);
        if (tracker == null) {
            switch (destination) {
                case IN_HOUSE:
                    tracker = new AnalyticsEventTracker(application, uiListener, appService, device.invoke());
                    break;
                case IXTELIN:
                    tracker = new IxtelinTracker(application, uiListener, device.invoke());
                    break;
                case FIREBASE:
                    tracker = new FirebaseAnalyticsTracker(application, uiListener, device.invoke());
                    break;
                case FIREBASE_CRASHLYTICS:
                    tracker = new CrashlyticsEventTracker(application, uiListener, device.invoke());
                    break;
                case CLEVERTAP:
                    Device current = device.invoke();
                    tracker = new CleverTapTracker(application,
                            new AnalyticsConfig(new RemoteFlags(httpClient, current.getStorage().getUserPreferences())),
                            new AppDataProvider(current, uiListener));
                    break;
                case APPSFLYER:
                    tracker = new WorkerThread(application, uiListener, device.invoke());
                    break;
                case PLOTLINE:
                    tracker = new PlotlineService(application, uiListener, device.invoke(), appService);
                    break;
                default:
                    return null;
            }
            tracker.initialize();
            trackers.put(destination, tracker);
        }
        return tracker;
    }

    /** The app went to the background when its last started activity stops (not for a configuration change). */
    private class BackgroundCallbacks extends AppVisibilityTracker {
        private int started;

        @Override
        public int getStartedCount() {
            return started;
        }

        @Override
        public void onCountChanged(int count) {
            started = count;
        }

        @Override
        public void onBecameBackground() {
            eventService.onBackground();
        }

        @Override
        public void onBecameForeground() {
            eventService.start();
        }
    }
}
