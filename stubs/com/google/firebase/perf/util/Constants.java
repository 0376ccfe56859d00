// Stand-in for Firebase Performance's constants (the SDK is not served).
package com.google.firebase.perf.util;

/**
 * The names of the counters a
 * trace carries, as app/TraceValidator reads them.
 */
public final class Constants {
    private Constants() {
    }

    public enum CounterNames {
        FRAMES_TOTAL("_fr_tot");

        private final String name;

        CounterNames(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
