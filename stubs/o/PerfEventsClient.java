// Stand-in for the performance events client (the facade of the in-house analytics SDK, not in this
// project and not served), for o/AnalyticsEventTracker. It puts the events it takes into the batches of
// the o/EventBatcher it is handed (common.EventServicesManagerImpl hands it the in-house event service's,
// which posts them), at the configured batch size and duration; the base URL, error callback and
// logging switch that initialize gives go unused.
package o;

import android.app.Application;

import java.util.Map;

public final class PerfEventsClient {
    public static final Companion Companion = new Companion();

    private PerfEventsClient() {
    }

    public static final class Companion {
        private EventBatcher batcher;

        /** The batcher the events go into from now on; the batch size and duration set later are its. */
        public synchronized void sendThrough(EventBatcher batcher) {
            this.batcher = batcher;
        }

        public synchronized void initializeDefault(Application application, ErrorCallback callback) {
        }

        public synchronized void initialize(Application application, ErrorCallback callback, String baseUrl) {
        }

        public synchronized void setBatchingSize(int size) {
            if (batcher != null) {
                batcher.setBatchSize(size);
            }
        }

        public synchronized void setBatchingDuration(long seconds) {
            if (batcher != null) {
                batcher.setFlushDelaySeconds(seconds);
            }
        }

        public synchronized void setLoggingEnabled(boolean enabled) {
        }

        /** Takes an event into the current batch; one not to be batched goes out with what is queued. */
        public synchronized void trackEvent(String name, Map<String, ?> properties, boolean batched) {
            if (batcher == null) {
                return;
            }
            batcher.track(name, properties);
            if (!batched) {
                batcher.flushAll();
            }
        }
    }
}
