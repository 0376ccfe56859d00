package common;

import com.app.dream11.integration.EventTracker;
import com.app.dream11.model.NewEvents;

/**
 * Owns the event services of the process: the in-house event service and the tracker of each
 * outside destination.
 */
public interface EventServicesManager {
    EventService getEventService();

    /** Sends the event to the destination's tracker. */
    void track(EventTracker tracker, NewEvents event);

    /** The CleverTap link ("wzrk_dl") that the screen in front was opened with; "" when none. */
    default String getCleverTapUri() {
        android.app.Activity activity = com.app.dream11.dream11.DreamApplication.getInstance().getCurrentActivity();
        android.os.Bundle extras = activity == null ? null : activity.getIntent().getExtras();
        String link = extras == null ? null : extras.getString("wzrk_dl");
        return link == null ? "" : link;
    }

    /** The screen the user sees, to the destination's tracker. */
    void trackScreen(EventTracker tracker, String screenName);

    /** The destination's tracker fetches its own id of the user again. */
    void refreshUserId(EventTracker tracker);

    /** The channel the install came through, as the destination knows it; "" when it knows none. */
    String getChannelName(EventTracker tracker);

    /** The AppsFlyer destination's tracker. */
    o.WorkerThread getAppsFlyerTracker();

    /** The attribution data that the destination's tracker publishes (AppsFlyer's conversion data). */
    io.reactivex.Observable<java.util.Map<String, String>> getAttributionSource(EventTracker tracker);

    /** The destination's id of the install (its tracker's ID). */
    String getSdkKey(EventTracker tracker);

    /** The channel the destination reports the install under (its tracker's CHANNEL_NAME). */
    String getSdkSecret(EventTracker tracker);

    /** When the destination's tracker started (its START_TIME). */
    long getLaunchTime(EventTracker tracker);

    /** A trigger of the event publisher; no destination of this build acts on one. */
    default void onTrigger(String triggerType) {
    }
}
