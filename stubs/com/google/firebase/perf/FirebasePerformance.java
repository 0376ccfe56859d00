// Stand-in for Firebase Performance's entry point (the SDK is not served; its server can't be had).
package com.google.firebase.perf;

import com.google.firebase.perf.metrics.Trace;

/**
 * It makes the named traces that util/TraceManager times, and keeps whether collection is on.
 */
public class FirebasePerformance {
    private static final FirebasePerformance INSTANCE = new FirebasePerformance();
    private volatile boolean collectionEnabled;

    public static FirebasePerformance getInstance() {
        return INSTANCE;
    }

    public Trace newTrace(String traceName) {
        return new Trace(traceName);
    }

    public boolean isPerformanceCollectionEnabled() {
        return collectionEnabled;
    }

    public void setPerformanceCollectionEnabled(boolean enable) {
        this.collectionEnabled = enable;
    }
}
