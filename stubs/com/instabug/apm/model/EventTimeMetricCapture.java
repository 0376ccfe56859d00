// Stand-in for the Instabug SDK (not served by any registry): the moment an APM event happened,
// as wall-clock microseconds and a monotonic nano time, taken when it is made.
package com.instabug.apm.model;

import java.util.concurrent.TimeUnit;

public class EventTimeMetricCapture {
    private final long timeStampMicro;
    private final long nanoTime;

    public EventTimeMetricCapture() {
        this.timeStampMicro = TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis());
        this.nanoTime = System.nanoTime();
    }

    public long getTimeStampMicro() {
        return timeStampMicro;
    }

    /** Microseconds from the earlier capture to this one, on the monotonic clock. */
    public long getDurationMicroStartingFrom(EventTimeMetricCapture start) {
        return TimeUnit.NANOSECONDS.toMicros(nanoTime - start.nanoTime);
    }

    /** Milliseconds from the earlier capture to this one, on the monotonic clock. */
    public long getDurationMillisStartingFrom(EventTimeMetricCapture start) {
        return TimeUnit.NANOSECONDS.toMillis(nanoTime - start.nanoTime);
    }
}
