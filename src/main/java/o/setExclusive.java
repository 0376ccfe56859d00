package o;

/**
 * Named only as a type, with no member called (the source that findFocusableViewInBounds subscribes to).
 */
public interface setExclusive {
}
