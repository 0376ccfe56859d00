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
    /** A follow request that changed nothing (the status was already so, or another change came first). */
    public static final String MSG_CODE_STATUS_UNCHANGED = "STATUS_UNCHANGED";
    public static final String MSG_CODE_STATUS_CONFLICT = "STATUS_CONFLICT";
    /** The team creation flow that a shared team starts (a new team, not an edit). */
    public static final String CREATE_TEAM_FLOW_TYPE = "CREATE_TEAM";
    /** The country whose games /games lists (its "country" query). */
    public static final int GAMES_QUERY = 0;

    /** The events that a contest joined triggers. */
    public enum EVENT_TRIGGER {
        paid_league,
        free_league
    }

    /** The values that a tracker is asked to set or to give (its id, its channel, when it started). */
    public enum EventKeys {
        ID,
        CHANNEL_NAME,
        START_TIME,
        CT_PUSH_PROFILE
    }

    private AppConstants() {
    }
}
