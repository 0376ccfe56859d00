package o;

/**
 * Marker interface that declares no methods or behaviour.
 */
public interface SessionCallbacks {
}
