package o;

/**
 * Named as a type by FlowObserver, Subscribable; no member of it is called.
 */
public interface ValueObserver<T> {
}
