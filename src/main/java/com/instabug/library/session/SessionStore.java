package com.instabug.library.session;

/** The one session controller of the process. */
public final class SessionStore implements SessionController {
    public static final SessionStore INSTANCE = new SessionStore();

    private SessionStore() {
    }
}
