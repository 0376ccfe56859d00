package o;

/**
 * Named as a type by RxJavaBlockingGuard; no member of it is called.
 */
public interface NonBlockingThreadMarker {
}
