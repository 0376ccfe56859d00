// Stand-in for Firebase Performance's metric message (the SDK is not served).
package com.google.firebase.perf.v1;

/**
 * Only the builder that app/ProcessStateEntry pairs with a process state.
 */
public final class PerfMetric {
    private PerfMetric() {
    }

    public static final class Builder {
    }
}
