/*
 * Copies a throwable's class name, localized message and filtered stack trace into final fields,
 * and repeats this down the cause chain so each cause becomes a nested snapshot, ending at null.
 */
package app;

public class ThrowableSnapshot {
    public final ThrowableSnapshot cause;
    public final String className;
    public final String message;
    public final StackTraceElement[] stackTrace;

    public ThrowableSnapshot(Throwable th, StackTraceFilter filter) {
        this.message = th.getLocalizedMessage();
        this.className = th.getClass().getName();
        this.stackTrace = filter.filter(th.getStackTrace());
        Throwable innerCause = th.getCause();
        this.cause = innerCause != null ? new ThrowableSnapshot(innerCause, filter) : null;
    }
}
