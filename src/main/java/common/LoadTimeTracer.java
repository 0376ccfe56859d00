package common;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Marks the moments of a launch. Marks are held until flush hands them to the LoadTimeStore.
 */
public final class LoadTimeTracer {
    public static final LoadTimeTracer INSTANCE = new LoadTimeTracer();

    private final Map<String, String> pending = new LinkedHashMap<>();

    private LoadTimeTracer() {
    }

    public void mark(String name) {
        record(name, String.valueOf(System.currentTimeMillis()));
    }

    public synchronized void record(String key, String value) {
        pending.put(key, value);
    }

    public synchronized void flush() {
        for (Map.Entry<String, String> entry : pending.entrySet()) {
            LoadTimeStore.INSTANCE.put(entry.getKey(), entry.getValue());
        }
        pending.clear();
    }
}
