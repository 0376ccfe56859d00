/*
 * Holds an optional LogSessionId inside a SessionIdWrapper. The public constructors either wrap a
 * given LogSessionId or leave the wrapper null. getSessionId passes the wrapper through
 * MediaAssertions.values before reading its sessionId. The static block builds an instance it does
 * not keep: below API 31 the no-argument constructor, otherwise one holding SessionIdWrapper.NONE.
 */
package o;

import android.media.metrics.LogSessionId;

public final class SessionIdHolder {
    private final SessionIdWrapper wrapper;

    public SessionIdHolder() {
        this((SessionIdWrapper) null);
        // Passes whether AppCompatImageView.ag$a is below 31 to
        // MediaAssertions.values. This constructor leaves wrapper null.
        MediaAssertions.values(android.os.Build.VERSION.SDK_INT < 31);
    }

    static {
        if (android.os.Build.VERSION.SDK_INT < 31) {
            new SessionIdHolder();
        } else {
            new SessionIdHolder(SessionIdWrapper.NONE);
        }
    }

    public SessionIdHolder(LogSessionId logSessionId) {
        this(new SessionIdWrapper(logSessionId));
    }

    private SessionIdHolder(SessionIdWrapper sessionIdWrapper) {
        this.wrapper = sessionIdWrapper;
    }

    /**
     * The wrapper goes through MediaAssertions.values before its sessionId field is read.
     */
    public LogSessionId getSessionId() {
        return ((SessionIdWrapper) MediaAssertions.values(this.wrapper)).sessionId;
    }

    static final class SessionIdWrapper {
        public static final SessionIdWrapper NONE = new SessionIdWrapper(LogSessionId.LOG_SESSION_ID_NONE);
        public final LogSessionId sessionId;

        public SessionIdWrapper(LogSessionId logSessionId) {
            this.sessionId = logSessionId;
        }
    }
}
