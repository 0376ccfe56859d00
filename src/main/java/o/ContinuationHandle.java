package o;

/**
 * Named as a type by CancelledResult, ContinuationSupport; no member of it is called.
 */
public interface ContinuationHandle<T> {
}
