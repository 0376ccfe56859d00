package o;

/**
 * The handle that a MessageLogger may be given; no member of it is called.
 */
public interface Cancellable {
}
