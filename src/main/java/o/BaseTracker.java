package o;

import android.app.Application;
import android.content.Context;

import com.app.dream11.dream11.AppConstants;
import com.app.dream11.model.AuthResponse;
import com.app.dream11.model.NewEvents;

import common.Device;
import common.UiListener;

import io.reactivex.Observable;

/**
 * An analytics tracker of one destination (com.app.dream11.integration.EventTracker), made with the
 * application, the activity the user sees and the device. common.EventServicesManagerImpl makes and
 * initializes each and hands it the events sent to its destination. IxtelinTracker names it
 * R$interpolator.
 */
public abstract class BaseTracker {
    protected final Application application;
    protected final Context context;
    protected final UiListener uiListener;
    protected final Device services;

    public BaseTracker(Application application, UiListener uiListener, Device device) {
        this.application = application;
        this.context = application;
        this.uiListener = uiListener;
        this.services = device;
    }

    public void initialize() {
    }

    /** Sends the event to the destination; false when the destination did not take it. */
    public abstract boolean trackEvent(NewEvents event);

    public void trackScreen(String screenName) {
    }

    public void onAuthenticated(AuthResponse authResponse) {
    }

    public void setProperty(AppConstants.EventKeys key, Object value) {
    }

    public Object getProperty(AppConstants.EventKeys key) {
        return null;
    }

    public void updateUser(app.UserState userState) {
    }

    public <T> Observable<T> getResult() {
        return null;
    }

    /** Fetches the destination's own id of the user again (the Firebase tracker's app instance id). */
    public void refreshUserId() {
    }
}
