package o;

/** The callback that o.SessionManager.handle takes; the tree names it only as a type. */
public interface SessionCallback {
}
