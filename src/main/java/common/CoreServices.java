package common;

/**
 * The services every part of the app needs, such as the session.
 */
public class CoreServices {
    private final SessionManager sessionManager;

    public CoreServices(SessionManager sessionManager) {
        this.sessionManager = sessionManager;
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }
}
