package app;

/**
 * Told by FailureDelegate that a task failed.
 */
public interface FailureCallback {
    void handleFailure();
}
