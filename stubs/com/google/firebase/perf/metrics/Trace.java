// Stand-in for Firebase Performance's trace (the SDK is not served; its server can't be had).
package com.google.firebase.perf.metrics;

/**
 * A named span, started and stopped, with string attributes; nothing reads a trace, so none of it
 * is kept.
 */
public class Trace {
    public Trace(String name) {
    }

    public void start() {
    }

    public void stop() {
    }

    public void putAttribute(String attribute, String value) {
    }
}
