// Stand-in for the Instabug SDK (not served by any registry): runs tasks one after another per
// key, on a single background thread for each key.
package com.instabug.library.util.threading;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class OrderedExecutorService {
    private final Map<String, ExecutorService> queues = new ConcurrentHashMap<>();

    public void execute(String key, Runnable task) {
        queues.computeIfAbsent(key, k -> Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "IBG-" + k);
            t.setDaemon(true);
            return t;
        })).execute(task);
    }
}
