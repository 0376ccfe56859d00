// Stand-in for the performance events client (an in-house analytics SDK, not in the tree and not served),
// under the names o/AnalyticsEventTracker calls: it takes the events the tracker sends and keeps them in
// batches of the configured size; it sends nothing anywhere. initialize* keeps the application, the base
// URL (none for the client's default) and the error callback.
package o;

import android.app.Application;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PerfEventsClient {
    public static final Companion Companion = new Companion();

    private PerfEventsClient() {
    }

    /** One event as the client took it. */
    public static final class Event {
        public final String name;
        public final Map<String, Object> properties;

        Event(String name, Map<String, ?> properties) {
            this.name = name;
            this.properties = properties == null ? Collections.emptyMap() : new HashMap<>(properties);
        }
    }

    public static final class Companion {
        private Application application;
        private String baseUrl;
        private ErrorCallback errorCallback;
        private int batchingSize = 10;
        private long batchingDuration = 3L;
        private boolean loggingEnabled;
        private final List<Event> pending = new ArrayList<>();
        private final List<List<Event>> batches = new ArrayList<>();

        public synchronized void initializeDefault(Application application, ErrorCallback callback) {
            initialize(application, callback, null);
        }

        public synchronized void initialize(Application application, ErrorCallback callback, String baseUrl) {
            this.application = application;
            this.errorCallback = callback;
            this.baseUrl = baseUrl;
        }

        public synchronized void setBatchingSize(int size) {
            this.batchingSize = size;
        }

        public synchronized void setBatchingDuration(long seconds) {
            this.batchingDuration = seconds;
        }

        public synchronized void setLoggingEnabled(boolean enabled) {
            this.loggingEnabled = enabled;
        }

        /** Takes an event; a full batch is closed. */
        public synchronized void trackEvent(String name, Map<String, ?> properties, boolean batched) {
            pending.add(new Event(name, properties));
            if (!batched || pending.size() >= batchingSize) {
                batches.add(new ArrayList<>(pending));
                pending.clear();
            }
        }

        /** The events taken so far, closed batches first. */
        public synchronized List<Event> getEvents() {
            List<Event> all = new ArrayList<>();
            for (List<Event> batch : batches) {
                all.addAll(batch);
            }
            all.addAll(pending);
            return all;
        }
    }
}
