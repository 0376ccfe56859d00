/* Stand-in for the Instabug SDK's non-fatal report (not served by a registry). */
package com.instabug.crash.models;

import java.util.Map;

public final class IBGNonFatalException {
    public enum Level { CRITICAL }

    private IBGNonFatalException() {
    }

    public static final class Builder {
        public Builder(Throwable throwable) {
        }

        public Builder setUserAttributes(Map<String, String> attributes) {
            return this;
        }

        public Builder setLevel(Level level) {
            return this;
        }

        public IBGNonFatalException build() {
            return new IBGNonFatalException();
        }
    }
}
