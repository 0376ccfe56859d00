package o;

import android.os.SystemClock;

import common.LoadTimeStore;

/**
 * Times a tracking view from its creation to its first draw made while its tracker is enabled,
 * and keeps that duration among the launch's load times, under the view's event name (or its
 * description when it has none), with its load instance id and source.
 */
public final class PerformanceTracker {
    private Listener listener;
    private long startTime;
    private boolean stopped;

    public interface Listener {
        boolean isEnableTracker();
    }

    public void attach(Listener listener) {
        this.listener = listener;
        this.startTime = SystemClock.elapsedRealtime();
        this.stopped = false;
    }

    public void track(String description, String loadInstanceId, String source, String eventName) {
        if (stopped || listener == null || !listener.isEnableTracker()) {
            return;
        }
        stopped = true;
        String name = Strings.isBlank(eventName) ? description : eventName;
        String key = "trace_view_drawn_" + name + (loadInstanceId.isEmpty() ? "" : "_" + loadInstanceId)
                + (source.isEmpty() ? "" : "_" + source);
        LoadTimeStore.INSTANCE.put(key, String.valueOf(SystemClock.elapsedRealtime() - startTime));
    }
}
