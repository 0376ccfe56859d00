/* Stand-in for the Instabug SDK's non-fatal report (not served by a registry): the error, the user's attributes and the level. */
package com.instabug.crash.models;

import java.util.HashMap;
import java.util.Map;

public final class IBGNonFatalException {
    public enum Level { CRITICAL }

    private final Throwable throwable;
    private final Map<String, String> userAttributes;
    private final Level level;

    private IBGNonFatalException(Throwable throwable, Map<String, String> userAttributes, Level level) {
        this.throwable = throwable;
        this.userAttributes = userAttributes;
        this.level = level;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public Map<String, String> getUserAttributes() {
        return userAttributes;
    }

    public Level getLevel() {
        return level;
    }

    public static final class Builder {
        private final Throwable throwable;
        private Map<String, String> userAttributes = new HashMap<>();
        private Level level;

        public Builder(Throwable throwable) {
            this.throwable = throwable;
        }

        public Builder setUserAttributes(Map<String, String> attributes) {
            this.userAttributes = new HashMap<>(attributes);
            return this;
        }

        public Builder setLevel(Level level) {
            this.level = level;
            return this;
        }

        public IBGNonFatalException build() {
            return new IBGNonFatalException(throwable, userAttributes, level);
        }
    }
}
