// Stand-in for the performance events client (the facade of the in-house analytics SDK, not in the tree
// and not served), under the names o/AnalyticsEventTracker calls. The events it takes are batched by the
// SDK's o/EventBatcher at the configured size and duration and posted ({"batch": [...]}) to the events
// endpoint of the base URL that initialize gives (initializeDefault: the app's API base, common.ApiUrls);
// a batch that can't be posted is kept in the events database (app.EventsDatabaseHelper) and goes to the
// error callback. With logging on, each posted batch is logged. When the app goes to the background, the
// queue is kept in the same database, which the in-house event service (common.EventService) sends again
// when the app starts or comes back.
package o;

import android.app.Application;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

import app.EventsDatabaseHelper;
import common.ApiUrls;
import kotlin.Unit;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class PerfEventsClient {
    public static final Companion Companion = new Companion();

    private PerfEventsClient() {
    }

    public static final class Companion {
        private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        private final OkHttpClient client = new OkHttpClient();
        private EventBatcher batcher;
        private EventsDatabaseHelper database;
        private ErrorCallback callback;
        private String baseUrl;
        private boolean loggingEnabled;
        private Application registered;

        public synchronized void initializeDefault(Application application, ErrorCallback callback) {
            initialize(application, callback, null);
        }

        public synchronized void initialize(Application application, ErrorCallback callback, String baseUrl) {
            this.callback = callback;
            this.baseUrl = baseUrl;
            database = new EventsDatabaseHelper(application);
            batcher = new EventBatcher(application, CrashReporter.INSTANCE, this::post);
            if (registered != application) {
                registered = application;
                application.registerActivityLifecycleCallbacks(new Background());
            }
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
            loggingEnabled = enabled;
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

        /**
         * Keeps the queue when the app's last started activity stops. The count goes no lower than
         * none, so an activity started before the client was made still keeps it when it stops.
         */
        private final class Background extends AppVisibilityTracker {
            private int started;

            @Override
            public int getStartedCount() {
                return started;
            }

            @Override
            public void onCountChanged(int count) {
                started = Math.max(count, 0);
            }

            @Override
            public void onBecameBackground() {
                EventBatcher current;
                synchronized (Companion.this) {
                    current = batcher;
                }
                current.persistQueue();
            }

            @Override
            public void onBecameForeground() {
            }
        }

        private Unit post(Collection<String> batch) {
            String base;
            ErrorCallback onError;
            EventsDatabaseHelper kept;
            boolean log;
            synchronized (this) {
                kept = database;
                base = baseUrl != null ? baseUrl : ApiUrls.getBaseUrl();
                onError = callback;
                log = loggingEnabled;
            }
            String body = "{\"batch\":[" + String.join(",", batch) + "]}";
            Request request = new Request.Builder().url((base.endsWith("/") ? base : base + "/") + "events")
                    .post(RequestBody.create(JSON, body)).build();
            try (Response response = client.newCall(request).execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("events not taken: HTTP " + response.code());
                }
                if (log) {
                    Log.d("PerfEventsClient", body);
                }
            } catch (IOException | RuntimeException e) {
                kept.insertEvents(new ArrayList<>(batch));
                if (onError != null) {
                    onError.onError(e);
                }
            }
            return Unit.INSTANCE;
        }
    }
}
