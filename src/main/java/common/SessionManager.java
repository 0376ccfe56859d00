package common;

/**
 * Holds the user's session with the app.
 */
public class SessionManager {
    private final Session session;

    public SessionManager(Session session) {
        this.session = session;
    }

    public Session getSession() {
        return session;
    }
}
