package app;

/**
 * A resource that a source hands to its consumer and that can be cancelled.
 */
public interface CancellableResource {
}
