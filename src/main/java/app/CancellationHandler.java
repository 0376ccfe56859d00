package app;

/**
 * Runs when a job is cancelled; the cause is null for a plain cancellation.
 */
abstract class CancellationHandler {
    public abstract void onCancel(Throwable cause);
}
