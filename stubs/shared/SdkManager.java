// Stand-in for the core of Plotline's in-app engagement SDK (which no registry serves; the tree holds
// pieces of a copy, and nothing starts the SDK natively: its events go to JS, common/PlotlineService),
// for shared/ViewUtils and shared/WebViewBridge: the platform it runs on, its app key, the user and
// the listener of its events, none of them set until the SDK starts, and the events it records.
package shared;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class SdkManager {
    private static final SdkManager INSTANCE = new SdkManager();
    private final List<String> recordedEvents = new ArrayList<>();
    private final UserStore userStore = new UserStore();
    private String sdkPlatform;
    private String appKey;
    private EventListener eventListener;

    private SdkManager() {
    }

    public static SdkManager getInstance() {
        return INSTANCE;
    }

    /** "NATIVE" or "REACT_NATIVE" once started; null before. */
    public String getSdkPlatform() {
        return sdkPlatform;
    }

    public String getAppKey() {
        return appKey;
    }

    public EventListener getEventListener() {
        return eventListener;
    }

    public UserStore getUserStore() {
        return userStore;
    }

    /** Keeps the event's name, as the SDK counts its events for its triggers. */
    public static void recordEvent(String event, JSONObject eventAttributes) {
        synchronized (INSTANCE.recordedEvents) {
            INSTANCE.recordedEvents.add(event);
        }
    }

    /** The listener that the host app gives the SDK for its events. */
    public interface EventListener {
        void onEvent(String event, JSONObject eventAttributes);
    }

    /** The identified user; none until the host app identifies one. */
    public static final class UserStore {
        private String userId;

        public String getUserId() {
            return userId;
        }
    }
}
