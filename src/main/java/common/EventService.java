package common;

import com.app.dream11.model.AuthResponse;
import com.app.dream11.model.NewEvents;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import kotlin.jvm.functions.Function0;
import o.UserEventData;

/**
 * The app's own (in-house) event service. Events are queued from the start of the process; the
 * signed-in user's data goes with them.
 */
public class EventService {
    private final List<NewEvents> queue = new ArrayList<>();
    private final Function0<Device> device;
    private boolean started;
    private UserEventData userEventData;
    private boolean userDataLoaded;
    private String deviceToken;

    public EventService() {
        this(null);
    }

    public EventService(Function0<Device> device) {
        this.device = device;
    }

    public synchronized void start() {
        started = true;
    }

    /**
     * The user's referral link: it is made by the attribution SDK (AppsFlyer's link generator), which
     * this build doesn't have, so the request fails.
     */
    public Observable<String> getReferral(String referralCode) {
        return Observable.error(new UnsupportedOperationException("No attribution SDK makes referral links"));
    }

    public synchronized void track(NewEvents event) {
        queue.add(event);
    }

    /** The user's data that events are sent with; it counts as loaded. */
    public synchronized void setUserEventData(UserEventData data) {
        userEventData = data;
        userDataLoaded = true;
    }

    public synchronized UserEventData getUserEventData() {
        return userEventData;
    }

    public synchronized boolean isUserDataLoaded() {
        return userDataLoaded;
    }

    public synchronized void setUserDataLoaded(boolean loaded) {
        userDataLoaded = loaded;
    }

    /** A user signed in: the device's analytics identify them from now on. */
    public void saveAuthResponse(AuthResponse authResponse) {
        Device current = device == null ? null : device.invoke();
        if (current != null) {
            current.getIdentity().getAccount().setUserId(String.valueOf(authResponse.getUserId()));
        }
    }

    /** The user signed out: their data and the device's identity of them go. */
    public void clearUserData() {
        synchronized (this) {
            userEventData = null;
            userDataLoaded = false;
        }
        Device current = device == null ? null : device.invoke();
        if (current != null) {
            current.getIdentity().getAccount().setUserId(null);
        }
    }

    public synchronized void updateDeviceToken(String token) {
        deviceToken = token;
    }

    public synchronized String getDeviceToken() {
        return deviceToken;
    }

    /** Drops the events not sent yet. */
    public synchronized void clearCache() {
        queue.clear();
    }
}
