package common;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The load times of this launch, by key, as they were logged.
 */
public final class LoadTimeStore {
    public static final LoadTimeStore INSTANCE = new LoadTimeStore();

    private final Map<String, String> times = new LinkedHashMap<>();

    private LoadTimeStore() {
    }

    public synchronized void put(String key, String value) {
        times.put(key, value);
    }
}
