package common;

import java.util.HashMap;
import java.util.Map;

/**
 * Times named traces, such as a screen's load; a stopped trace's duration goes to the load
 * times of the launch.
 */
public class PerformanceMonitor {
    private final Map<String, Long> started = new HashMap<>();

    public synchronized void startTrace(String name) {
        started.put(name, System.currentTimeMillis());
    }

    /**
     * A trace never started is ignored.
     */
    public synchronized void stopTrace(String name) {
        Long start = started.remove(name);
        if (start != null) {
            LoadTimeStore.INSTANCE.put(name, String.valueOf(System.currentTimeMillis() - start));
        }
    }
}
