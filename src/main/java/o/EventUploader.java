/*
 * Sends the events stored for one transport context to its backend. upload hands the work to an
 * executor: it cleans the event store, checks connectivity, and either reschedules with a higher
 * attempt number or calls attemptUpload. attemptUpload loops over stored batches, sends each, and
 * records the outcome in the store, the dropped-event counters and the next allowed call time.
 * Every store and counter access goes through the synchronization guard, and a guard failure also
 * leads to a reschedule.
 */
package o;

import com.google.android.datatransport.runtime.time.Clock;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.EncodedPayload;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.backends.BackendRequest;
import com.google.android.datatransport.runtime.backends.BackendResponse;
import com.google.android.datatransport.runtime.backends.TransportBackend;
import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.logging.Logging;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import javax.inject.Inject;

public class EventUploader {

    private final Context context;
    private final SynchronizationGuard guard;
    private final Clock clock;
    private final BackendRegistry receiver;
    private final EventStore eventStore;
    private final MetricsStore counter;
    private final WorkScheduler uploadClient;
    private final Executor executor;
    private final Clock uptimeClock;

    @Inject
    public EventUploader(
            Context context,
            BackendRegistry receiver,
            EventStore eventStore,
            WorkScheduler uploadClient,
            Executor executor,
            SynchronizationGuard guard,
            Clock clock,
            Clock uptimeClock,
            MetricsStore counter) {
        this.context = context;
        this.receiver = receiver;
        this.eventStore = eventStore;
        this.uploadClient = uploadClient;
        this.executor = executor;
        this.guard = guard;
        this.clock = clock;
        this.uptimeClock = uptimeClock;
        this.counter = counter;
    }

    /**
     * Reads the active network through the connectivity system service; it is false when no
     * network is active or that network is not connected.
     */
    boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService("connectivity");
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    public void upload(final TransportContext transportContext,
                       final int attempt, final Runnable callback) {
        // The work runs on the injected executor, so upload returns before any event is sent.
        executor.execute(() -> {
            try {
                // Store cleanup runs first on every run, even when there is no network.
                guard.runCriticalSection(eventStore::cleanUp);

                if (!isNetworkAvailable()) {
                    guard.runCriticalSection(() -> {
                        // With no connection nothing is sent; the next try is scheduled with the
                        // attempt count raised by one.
                        uploadClient.schedule(transportContext, attempt + 1);
                        return null;
                    });
                    return;
                }

                attemptUpload(transportContext, attempt);
            } catch (SynchronizationException e) {
                uploadClient.schedule(transportContext, attempt + 1);
            } finally {
                // Runs on every path, including the early return and the guard failure, so the
                // caller hears that the run ended.
                callback.run();
            }
        });
    }

    public BackendResponse attemptUpload(
            final TransportContext transportContext, final int attempt) {
        // A null backend is allowed here; each batch is then answered with fatalError below.
        TransportBackend backend = receiver.get(transportContext.getBackendName());
        // Starts as OK with a zero wait, which is what is returned when no events are pending.
        BackendResponse response = BackendResponse.ok(0L);
        // Largest wait in milliseconds asked for by any OK response in this run; e.g. waits of
        // 1000 then 500 leave 1000.
        long nextCallTime = 0;
        while (guard.runCriticalSection(() -> eventStore.hasPendingEventsFor(transportContext))) {
            Iterable<PersistedEvent> eventsPage =
                    guard.runCriticalSection(() -> eventStore.loadBatch(transportContext));
            // An empty batch ends the run at once without recording a next call time; eventsPage
            // is iterated several times, so it must be re-iterable.
            if (!eventsPage.iterator().hasNext()) {
                return response;
            }
            if (backend == null) {
                Logging.d("Uploader", "Unknown backend for %s, deleting event batch for it...", transportContext);
                // With no backend the batch is never sent, and the fatal status later falls
                // through to recordSuccess like an accepted batch.
                response = BackendResponse.fatalError();
            } else {
                List<EventInternal> logEventList = new ArrayList<>();
                for (PersistedEvent persistedEvent : eventsPage) {
                    logEventList.add(persistedEvent.getEvent());
                }
                if (transportContext.shouldUploadClientHealthMetrics()) {
                    // The metrics event goes only into the request, not into eventsPage, so the
                    // store bookkeeping and drop counts below cover stored events only.
                    logEventList.add(buildLogEvent(backend));
                }
                response = backend.send(
                        BackendRequest.builder().setEvents(logEventList).setExtras(transportContext.getExtras()).build());
            }
            // On a transient error the batch goes to recordFailure, the next call time uses only
            // waits gathered before this batch, and a retry with attempt + 1 is scheduled;
            // remaining batches are left for that retry.
            if (response.getStatus() == BackendResponse.Status.TRANSIENT_ERROR) {
                final long finalNextCallTime = nextCallTime;
                guard.runCriticalSection(() -> {
                    eventStore.recordFailure(eventsPage);
                    eventStore.recordNextCallTime(transportContext, clock.getTime() + finalNextCallTime);
                    return null;
                });
                uploadClient.schedule(transportContext, attempt + 1, true);
                return response;
            }
            // Every non-transient status, OK, fatal or invalid payload, passes the batch to
            // recordSuccess before the status-specific steps below.
            guard.runCriticalSection(() -> {
                eventStore.recordSuccess(eventsPage);
                return null;
            });
            if (response.getStatus() == BackendResponse.Status.OK) {
                nextCallTime = Math.max(nextCallTime, response.getNextRequestWaitMillis());
                if (transportContext.shouldUploadClientHealthMetrics()) {
                    guard.runCriticalSection(() -> {
                        // Metrics are cleared only after an OK send that included them.
                        counter.clear();
                        return null;
                    });
                }
            } else if (response.getStatus() == BackendResponse.Status.INVALID_PAYLOAD) {
                // Counts stored events per transport name, e.g. names a, a, b give a:2 and b:1,
                // then logs one dropped-event entry per name.
                final Map<String, Integer> hashMap = new HashMap<>();
                for (PersistedEvent log : eventsPage) {
                    String name = log.getEvent().getTransportName();
                    if (!hashMap.containsKey(name)) {
                        hashMap.put(name, 1);
                    } else {
                        hashMap.put(name, hashMap.get(name) + 1);
                    }
                }
                guard.runCriticalSection(() -> {
                    for (Map.Entry<String, Integer> current : hashMap.entrySet()) {
                        counter.log(
                                current.getValue(), LogEventDropped.Reason.INVALID_PAYLOD, current.getKey());
                    }
                    return null;
                });
            }
        }
        // Reached once no events are pending; the next call time is now plus the largest wait
        // seen, or just now if there was none.
        final long nextCallTimeFinal = nextCallTime;
        guard.runCriticalSection(() -> {
            eventStore.recordNextCallTime(transportContext, clock.getTime() + nextCallTimeFinal);
            return null;
        });
        return response;
    }

    /**
     * Passes the batch to recordSuccess, the same call the loop makes after a non-transient
     * response, and returns null like the guarded lambdas above.
     */
    Object deleteBatch(final Iterable<PersistedEvent> batch) {
        eventStore.recordSuccess(batch);
        return null;
    }

    public EventInternal buildLogEvent(TransportBackend transport) {
        // Metrics are read inside the guard; the event carries wall-clock and uptime stamps and
        // the proto-encoded metrics under a fixed transport name, and the backend may decorate it.
        final ClientMetrics metrics = guard.runCriticalSection(counter::getMetrics);
        return transport.decorate(
                EventInternal.builder()
                        .setEventMillis(clock.getTime())
                        .setUptimeMillis(uptimeClock.getTime())
                        .setTransportName("GDT_CLIENT_METRICS")
                        .setEncodedPayload(new EncodedPayload(Encoding.of("proto"), metrics.toByteArray()))
                        .build());
    }
}
