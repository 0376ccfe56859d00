package app;

import java.util.Map;

/** Sends the payment SDK's wallet events to the app's analytics (o.EventTracker). */
public final class Analytics {
    public static final Companion Companion = new Companion();

    private Analytics() {
    }

    public static final class Companion {
        private Companion() {
        }

        public void track(String eventName, Map<String, ?> params) {
            o.EventTracker.Companion.trackEvent(eventName, params);
        }
    }
}
