package common;

import android.content.Context;

import com.app.dream11.model.AuthResponse;
import com.app.dream11.model.NewEvents;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;

import app.EventsDatabaseHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import o.CrashReporter;
import o.EventBatcher;
import o.UserEventData;
import o.WorkerThread;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import io.reactivex.Observable;

/**
 * The app's own (in-house) event service. The events kept in the events database
 * (app.EventsDatabaseHelper: the in-house client's batches that couldn't be posted, and its queue when
 * the app went to the background) go out again once the service starts, batched (o.EventBatcher) and
 * posted to the server's events endpoint; a batch that can't be posted is kept there again.
 */
public class EventService {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final EventsDatabaseHelper database;
    final EventBatcher batcher;
    private final OkHttpClient client = new OkHttpClient();

    private final Function0<Device> device;
    private final Function0<WorkerThread> appsFlyer;
    private UserEventData userEventData;
    private boolean userDataLoaded;
    private String deviceToken;

    public EventService(Context context) {
        this(context, null, null);
    }

    /**
     * With the device whose analytics identity the signed-in user is kept as, and the AppsFlyer
     * tracker that makes the referral links.
     */
    public EventService(Context context, Function0<Device> device, Function0<WorkerThread> appsFlyer) {
        this.database = new EventsDatabaseHelper(context);
        this.batcher = new EventBatcher(context, CrashReporter.INSTANCE, this::send);
        this.device = device;
        this.appsFlyer = appsFlyer;
    }

    /** The events kept from before go out from now on. */
    public synchronized void start() {
        batcher.restoreFromDatabase();
    }

    private String currentScreenName = "";

    /** The app's event publisher (o.MelvofenEventLogger), which common.AppServicesImpl makes and hands on. */
    private o.EventPublisher publisher;

    public void setPublisher(o.EventPublisher publisher) {
        this.publisher = publisher;
    }

    /** The event with the game being played, through the publisher (the app's global properties) to the given trackers (every one when none is named). */
    public void trackEvent(NewEvents event, com.app.dream11.model.GameConfig game, java.util.List<com.app.dream11.integration.EventTracker> trackers) {
        publisher.trackEventList(event, game, trackers);
    }

    public void trackEvent(app.TrackingEvent event, com.app.dream11.model.GameConfig game, java.util.List<com.app.dream11.integration.EventTracker> trackers) {
        publisher.trackTrackable(event, game, trackers);
    }

    /** A generated event: marked as one by the publisher. */
    public void trackCodegenEvent(NewEvents event, com.app.dream11.model.GameConfig game, java.util.List<com.app.dream11.integration.EventTracker> trackers) {
        publisher.trackCodeGenEvent(event, game, trackers);
    }

    public synchronized void setScreenName(String screenName) {
        currentScreenName = screenName == null ? "" : screenName;
    }

    public synchronized String getCurrentScreenName() {
        return currentScreenName;
    }

    /** The screen name the events of the screen carry. */
    public String getActiveScreenNameForCLEvents() {
        return getCurrentScreenName();
    }

    /** The user's referral link, made by AppsFlyer's link generator. */
    public Observable<String> getReferral(String referralCode) {
        WorkerThread tracker = appsFlyer == null ? null : appsFlyer.invoke();
        if (tracker == null) {
            return Observable.error(new IllegalStateException("No link tracker"));
        }
        return tracker.createReferralLink(referralCode);
    }

    /** The app went to the background: what is still queued is kept in the events database. */
    public void onBackground() {
        batcher.persistQueue();
    }

    private Unit send(Collection<String> batch) {
        String body = "{\"batch\":[" + String.join(",", batch) + "]}";
        Request request = new Request.Builder().url(ApiUrls.getBaseUrl() + "events")
                .post(RequestBody.create(JSON, body)).build();
        try (Response response = client.newCall(request).execute()) {
            if (response.isSuccessful()) {
                return Unit.INSTANCE;
            }
        } catch (IOException | RuntimeException e) {
            CrashReporter.report(e);
        }
        database.insertEvents(new ArrayList<>(batch));
        return Unit.INSTANCE;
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

    /** Drops the events kept for sending later. */
    public void clearCache() {
        database.clearEvents();
    }
}
