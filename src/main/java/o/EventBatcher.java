/*
 * Buffers tracked events in a list guarded by a lock. The whole list is sent as a JSON array of
 * {eventName, properties} objects once batchSize events build up, and also whenever a
 * single-thread scheduler fires every flushIntervalSeconds. The static track and shutdownAll
 * methods act on the batcher returned by InsightsManager's getInitSettings. Shutdown stops further
 * periodic runs and then sends whatever remains.
 */
package o;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventBatcher {
    public final int batchSize;
    public final int flushIntervalSeconds;
    public final List<TrackedEvent> pending;
    public final ReentrantLock lock;
    public final ScheduledExecutorService scheduler;

    public EventBatcher(int batchSize, int flushIntervalSeconds) {
        this.batchSize = batchSize;
        this.flushIntervalSeconds = flushIntervalSeconds;
        this.pending = new ArrayList<>();
        this.lock = new ReentrantLock();
        this.scheduler = Executors.newScheduledThreadPool(1);
        DebugLog.log();
        // Scheduling begins in the constructor, so the first periodic flush comes one interval
        // after construction.
        startScheduler();
    }

    public static void track(TrackedEvent event) {
        if (InsightsManager.getInstance().getInitSettings() != null) {
            // When getInitSettings returns null, the event is dropped silently.
            InsightsManager.getInstance().getInitSettings().add(event);
        }
    }

    public static void shutdownAll() {
        if (InsightsManager.getInstance().getInitSettings() != null) {
            try {
                InsightsManager.getInstance().getInitSettings().shutdown();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void shutdown() {
        scheduler.shutdown();
        // Flushes on the caller's thread after the scheduler stops accepting new periodic runs.
        flushIfNotEmpty();
    }

    public void add(TrackedEvent event) {
        lock.lock();
        DebugLog.log();
        try {
            pending.add(event);
            // With batchSize 3, the third add sends all three events. A batchSize of 0 or less
            // makes every add flush.
            if (pending.size() >= batchSize) {
                flush();
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * Takes no lock itself; add and flushIfNotEmpty call it while holding the lock. The pending
     * list is copied and then cleared, so the sent list is separate from pending. Because the
     * upload runs under the caller's lock, concurrent adds wait for it.
     */
    public final void flush() {
        List<TrackedEvent> batch = new ArrayList<>(pending);
        pending.clear();
        batch.size();
        DebugLog.log();

        try {
            sendBatch(batch);
        } catch (Exception e) {
            // Send failures are only printed. By this point the events have already been cleared
            // from pending.
            e.printStackTrace();
        }
    }

    public final void startScheduler() {
        // The initial delay equals the period. If a run threw, further runs would be suppressed,
        // which is why flushIfNotEmpty catches everything.
        scheduler.scheduleAtFixedRate(() -> flushIfNotEmpty(), flushIntervalSeconds, flushIntervalSeconds, TimeUnit.SECONDS);
    }

private void flushIfNotEmpty() {
    lock.lock();
    try {
        if (!pending.isEmpty()) {
            flush();
        }
    } catch (Exception e) {
        e.printStackTrace();
    } finally {
        lock.unlock();
    }
}
    public static void sendBatch(List<TrackedEvent> batch) {
        JSONArray batchArray = new JSONArray();
        for (TrackedEvent event : batch) {
            JSONObject eventObject = new JSONObject();
            try {
                eventObject.put("eventName", event.eventName);
                // If a put throws, the partly filled object is still appended to the array.
                eventObject.put("properties", event.properties);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            batchArray.put(eventObject);
        }
        EventUploader.upload(batchArray);
    }
}
