package com.google.firebase.perf.metrics;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Firebase Performance's trace (the SDK is not served): a named span, started and
 * stopped, with string attributes; it is kept here, as nothing uploads it.
 */
public class Trace {
    private final String name;
    private final Map<String, String> attributes = new HashMap<>();
    private long startTimeNanos;
    private long endTimeNanos;

    public Trace(String name) {
        this.name = name;
    }

    public void start() {
        startTimeNanos = System.nanoTime();
    }

    public void stop() {
        endTimeNanos = System.nanoTime();
    }

    public void putAttribute(String attribute, String value) {
        attributes.put(attribute, value);
    }
}
