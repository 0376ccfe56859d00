/*
 * Records analytics events as breadcrumb log entries. trackEvent logs each event's name through
 * BreadcrumbLogger while AnalyticsSettings reports tracking enabled. The other tracker hooks do
 * nothing, and getResult gives an empty stream.
 */
package o;

import android.app.Application;

import com.app.dream11.dream11.AppConstants;
import com.app.dream11.model.AuthResponse;
import com.app.dream11.model.NewEvents;
import com.google.gson.Gson;

import app.UserState;
import common.BreadcrumbLogger;
import common.Device;
import common.ErrorLogger;
import common.UiListener;
import io.reactivex.Observable;
import kotlin.jvm.internal.Intrinsics;

/**
 * The Crashlytics destination's tracker (EventTracker.FIREBASE_CRASHLYTICS): each event's name goes
 * into the crash reporter's log, read with the next crash.
 */
public final class CrashlyticsEventTracker extends BaseTracker {
    public CrashlyticsEventTracker(Application application, UiListener uiListener, Device device) {
        super(application, uiListener, device);
        // These run after the superclass constructor and throw if any argument is null.
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(uiListener, "uiListener");
        Intrinsics.checkNotNullParameter(device, "device");
        new Gson();
    }

    @Override
    public void updateUser(UserState options) {
    }

    @Override
    public <T> Observable<T> getResult() {
        // Completes at once without items, so subscribers see only completion.
        Observable<T> result = Observable.empty();
        Intrinsics.checkNotNullExpressionValue(result, "empty()");
        return result;
    }

    @Override
    public boolean trackEvent(NewEvents events) {
        try {
            // With tracking off, nothing is logged and control falls to the final return.
            if (BooleanExt.isTrue(AnalyticsSettings.isTrackingEnabled())) {
                if (events != null) {
                    BreadcrumbLogger eventLog = BreadcrumbLogger.INSTANCE;
                    String eventName = events.getEventName();
                    // A null event name throws here, and the catch below passes that throw to
                    // ErrorLogger.
                    Intrinsics.checkNotNullExpressionValue((Object) eventName, "it.eventName");
                    BreadcrumbLogger.log(eventName);
                }
                return true;
            }
        } catch (Exception e) {
            // Failures are reported, not propagated to the caller.
            ErrorLogger.log((Throwable) e);
        }
        // Every path returns true, so the result never shows whether anything was logged.
        return true;
    }

    @Override
    public void onAuthenticated(AuthResponse authResponse) {
    }

    @Override
    public void setProperty(AppConstants.EventKeys eventKeys, Object obj) {
    }

    @Override
    public void initialize() {
    }

    @Override
    public Object getProperty(AppConstants.EventKeys eventKeys) {
        // Every key reads as an empty string; setProperty stores nothing.
        return "";
    }
}
