/*
 * Sends analytics events to PerfEventsClient. initialize sets the client's base URL, batch size
 * and batching duration from app config, and trackEvent reshapes each NewEvents object before
 * forwarding its name and properties. updateUser fills the shared properties map, and trackEvent
 * reads it to overwrite matching event properties, so user values only take effect on events
 * tracked after updateUser. Nothing is forwarded when event migration was on at construction, and
 * errors are logged, not thrown.
 */
package o;

import android.app.Application;

import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.dream11.AppConstants;
import com.app.dream11.model.AuthResponse;
import com.app.dream11.model.EventCategory;
import com.app.dream11.model.NewEvents;

import common.AppConfig;
import common.AppService;
import common.BuildFlags;
import common.Device;
import common.ErrorLogger;
import common.UiListener;
import io.reactivex.Observable;
import kotlin.text.StringsKt;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import com.app.dream11Pro.R;

public final class AnalyticsEventTracker extends BaseTracker {
    private final AppService appService;
    private final boolean eventMigrationEnabled;
    /**
     * Latest values from updateUser, keyed by property name. Entries are only added or replaced
     * here, so a key stays until a later updateUser overwrites it.
     */
    private final HashMap<String, Object> properties;

    public AnalyticsEventTracker(Application application, UiListener uiListener, AppService appService, Device device) {
        super(application, uiListener, device);
        this.appService = appService;
        this.properties = new HashMap<>();
        boolean enabled = true;
        // Read once, at construction. True only when both the "melvofen_event_enabled" config and
        // the "isEventMigrationEnabled" flag are on. While true, trackEvent sends nothing.
        this.eventMigrationEnabled = (!appService.isFeatureEnabled("melvofen_event_enabled") || !ServiceFactory.getInstance().experimentServices.get().getConfig().isFeatureEnabled("isEventMigrationEnabled")) ? false : enabled;
    }

    @Override // o.BaseTracker
    public void initialize() {
        // Any configuration failure goes to ErrorLog.$values and is not rethrown, so the tracker
        // still gets built.
        try {
            configureAnalytics();
        } catch (Throwable e) {
            ErrorLog.$values(e);
        }
    }

    /**
     * Base URL setup runs before the batching setters, and logging is switched off last.
     */
    private final void configureAnalytics() throws Throwable {
        AppConfig config = this.appService.getConfig();
        // R.string.perfEventBaseUrl
        String baseUrl = this.application.getResources().getString(R.string.perfEventBaseUrl);
        long batchingSize = config.getLong("analytics_events_batching_size");
        long batchingDuration = config.getLong("analytics_events_batching_duration");
        configureBaseUrl(baseUrl);
        // The cast narrows the long, and applyBatching replaces any resulting non-positive size
        // with 10.
        applyBatching((int) batchingSize, baseUrl);
        // A configured duration of 0 or less falls back to 3, e.g. 0 gives 3 while 5 stays 5.
        PerfEventsClient.Companion.setBatchingDuration(batchingDuration > 0 ? batchingDuration : 3L);
        PerfEventsClient.Companion.setLoggingEnabled(false);
    }

    /**
     * Each error the client reports goes to a new TrackerErrorHandler bound to this tracker.
     */
    private final void configureBaseUrl(String baseUrl) throws Throwable {
        ErrorCallback callback = new ErrorCallback() {
            @Override // o.ErrorCallback
            public void onError(Exception e) {
                TrackerErrorHandler.handle$default(new TrackerErrorHandler(AnalyticsEventTracker.this), e, null, 2);
            }
        };
        // When StringFunctions.InstrumentAction accepts the URL, or the URL equals "default", the
        // client is initialized without a URL. Otherwise the given URL is passed in.
        if (StringFunctions.InstrumentAction((CharSequence) baseUrl) || Intrinsics.areEqual((Object) baseUrl, (Object) "default")) {
            PerfEventsClient.Companion.initializeDefault(this.application, callback);
            return;
        }
        PerfEventsClient.Companion values1 = PerfEventsClient.Companion;
        Application application = this.application;
        PerfEventsClient.Companion.initialize(application, callback, baseUrl);
    }

    private static void applyBatching(int batchSize, String baseUrl) {
        if (!BuildFlags.isAutomatorBuild || !Intrinsics.areEqual((Object) baseUrl, (Object) "http://localhost:3005")) {
            PerfEventsClient.Companion values1 = PerfEventsClient.Companion;
            if (batchSize <= 0) {
                batchSize = 10;
            }
            PerfEventsClient.Companion.setBatchingSize(batchSize);
            return;
        }
        PerfEventsClient.Companion values2 = PerfEventsClient.Companion;
        PerfEventsClient.Companion.setBatchingSize(1);
    }

    /**
     * Returns true on every path: tracking disabled, event sent, or exception logged. When
     * isTrackingEnabled is not true per BooleanExt.isTrue, nothing is read from the event.
     */
    @Override // o.BaseTracker
    public boolean trackEvent(NewEvents event) {
        try {
            if (!BooleanExt.isTrue(AnalyticsSettings.isTrackingEnabled())) {
                return true;
            }
            String eventName = event.getEventName();
            // A non-null name goes through StringFunctions.InstrumentAction with " " and "". A
            // null name is forwarded as null.
            if (event.getEventName() != null) {
                String eventName2 = event.getEventName();
                eventName = StringFunctions.InstrumentAction(eventName2, " ", "", false, 4);
            }
            // UNKNOWN adds no "category" property; any other category adds its name.
            if (event.getCategory() != EventCategory.UNKNOWN) {
                event.addProperty("category", (Serializable) event.getCategory().getName());
            }
            Map<String, Object> propertiesMap = event.getPropertiesMap();
            propertiesMap.remove("isCodeGenEvent");
            // Cached values only replace keys the event already has. E.g. a cached
            // currentAccountBalance of 50.0 overwrites the event's value, but an event without
            // that key does not gain it.
            for (Map.Entry<String, Object> entry : this.properties.entrySet()) {
                String key = entry.getKey();
                Object value = entry.getValue();
                if (propertiesMap.containsKey(key)) {
                    propertiesMap.put(key, value);
                }
            }
            trackEvent(eventName, propertiesMap);
            return true;
        } catch (Exception e) {
            ErrorLogger.logException((Throwable) e);
            return true;
        }
    }

    /**
     * When eventMigrationEnabled is true the event is dropped without any call to the client.
     */
    private final void trackEvent(String eventName, Map<String, ? extends Object> map) {
        if (!this.eventMigrationEnabled) {
            PerfEventsClient.Companion values = PerfEventsClient.Companion;
            PerfEventsClient.Companion.trackEvent(eventName, map, true);
        }
    }

    @Override // o.BaseTracker
    public void setProperty(AppConstants.EventKeys key, Object value) {
    }

    @Override // o.BaseTracker
    public Object getProperty(AppConstants.EventKeys keys) {
        return null;
    }

    @Override // o.BaseTracker
    public void onAuthenticated(AuthResponse authResponse) {
    }

    @Override // o.BaseTracker
    public <T> Observable<T> getResult() {
        return null;
    }

    /**
     * A null state is ignored. Any exception ends the loop and is logged, and entries copied
     * before it stay in properties.
     */
    @Override // o.BaseTracker
    public void updateUser(app.UserState userState) {
        if (userState != null) {
            try {
                Map<String, Object> propertiesMap = userState.properties();
                for (Map.Entry<String, Object> entry : propertiesMap.entrySet()) {
                    String key = entry.getKey();
                    Object value = entry.getValue();
                    // A null key skips the numeric check and is stored with its value as given.
                    if (key != null) {
                        boolean isNumeric = false;
                        // The hash picks one candidate and equals confirms it, so a key that only
                        // shares a hash stays non-numeric.
                        switch (key.hashCode()) {
                            case -1838420288:
                                isNumeric = key.equals("currentWinningsBalance");
                                break;
                            case -964960215:
                                isNumeric = key.equals("currentCashBonusBalance");
                                break;
                            case -370649509:
                                isNumeric = key.equals("allowSmsNotification");
                                break;
                            case 753672648:
                                isNumeric = key.equals("currentAccountBalance");
                                break;
                            case 1168630839:
                                isNumeric = key.equals("currentDepositBalance");
                                break;
                            case 1200534222:
                                isNumeric = key.equals("isCommEmailVerified");
                                break;
                            case 1538185556:
                                isNumeric = key.equals("isMobileVerified");
                                break;
                        }
                        // These properties are stored as numbers, 0 when missing or not parseable.
                        if (isNumeric) {
                            String text = value == null ? null : value.toString();
                            Number number = text == null ? null : StringsKt.toDoubleOrNull(text);
                            if (number == null) {
                                number = 0;
                            }
                            this.properties.put(key, number);
                            continue;
                        }
                    }
                    this.properties.put(key, value);
                }
            } catch (Exception e) {
                ErrorLogger.logException((Throwable) e);
            }
        }
    }
}
