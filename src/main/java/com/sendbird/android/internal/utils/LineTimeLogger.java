/*
 * Records the wall-clock milliseconds at which each string key is added, in one process-wide map,
 * and hands out snapshots or clears it. Every access locks on INSTANCE, the sole instance.
 */
package com.sendbird.android.internal.utils;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import o.CollectionFactory;

public final class LineTimeLogger {
    public static final LineTimeLogger INSTANCE = new LineTimeLogger();
    /**
     * Adding an existing key replaces its time but keeps the key at its first position, because
     * LinkedHashMap ordering ignores re-insertion.
     */
    private static final Map<String, Long> times = new LinkedHashMap();

    private LineTimeLogger() {
    }

    public final List toList$sendbird_release() {
        List copyToList;
        synchronized (this) {
            copyToList = CollectionFactory.copyToList(times);
        }
        return copyToList;
    }

    public final void add$sendbird_release(String key) {
        synchronized (this) {
            times.put(key, Long.valueOf(System.currentTimeMillis()));
        }
    }

    public final void clear$sendbird_release() {
        synchronized (this) {
            times.clear();
        }
    }
}
