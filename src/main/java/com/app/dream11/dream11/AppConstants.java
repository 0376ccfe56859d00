package com.app.dream11.dream11;

/**
 * The codes the server answers a request with when the user's session is over (the stand-in
 * server of stubs/standin sends the same).
 */
public final class AppConstants {
    public static final int SESSION_EXPIRED_HTTP_CODE = 401;
    public static final String SESSION_EXPIRED_MSG_CODE = "TOKEN_EXPIRED";
    public static final String INVALID_SESSION_MSG_CODE = "UNAUTHORIZED";
    public static final String SESSION_EXPIRED_CODE = SESSION_EXPIRED_MSG_CODE;

    /** The events that a contest joined triggers. */
    public enum EVENT_TRIGGER {
        paid_league,
        free_league
    }

    private AppConstants() {
    }
}
