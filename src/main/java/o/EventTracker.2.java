package o;

import android.app.Application;

import com.app.dream11.dream11.AppConstants;
import com.app.dream11.model.AuthResponse;
import com.app.dream11.model.NewEvents;
import com.google.gson.Gson;
import kotlin.jvm.internal.Intrinsics;

public final class EventTracker extends BaseEventTracker {
    public EventTracker(Application application, UiListener uiListener, DeviceInfo device) {
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(uiListener, "uiListener");
        Intrinsics.checkNotNullParameter(device, "device");
        super(application, uiListener, device);
        new Gson();
    }

    @Override
    public void configure(TrackerOptions options) {
    }

    @Override
    public <T> AsyncResult<T> defaultResult() {
        // Every call returns an empty result, typed for the caller.
        AsyncResult<T> result = AsyncResult.empty();
        Intrinsics.checkNotNullExpressionValue(result, "empty()");
        return result;
    }

    @Override
    public boolean trackEvent(NewEvents events) {
        // Always returns true, whether the flag is off, events is null or recording throws; errors
        // are only logged.
        try {
            if (FlagChecks.isTrue(TrackingSettings.eventFlag())) {
                if (events != null) {
                    EventLog eventLog = EventLog.INSTANCE;
                    String eventName = events.getEventName();
                    Intrinsics.checkNotNullExpressionValue((Object) eventName, "it.eventName");
                    EventLog.record(eventName);
                }
                return true;
            }
        } catch (Exception e) {
            ErrorLogger.log((Throwable) e);
        }
        return true;
    }

    @Override
    public void onAuthenticated(AuthResponse authResponse) {
    }

    @Override
    public void putProperty(AppConstants.EventKeys eventKeys, Object obj) {
    }

    @Override
    public void reset() {
    }

    @Override
    public Object getProperty(AppConstants.EventKeys eventKeys) {
        // Every key reads as an empty string; putProperty stores nothing.
        return "";
    }
}
