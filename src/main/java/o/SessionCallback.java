package o;

/** The callback that o.SessionManager.handle takes; it is only a type. */
public interface SessionCallback {
}
