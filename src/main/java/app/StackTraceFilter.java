package app;

/**
 * Turns a stack trace into the one that ThrowableSnapshot keeps.
 */
public interface StackTraceFilter {
    StackTraceElement[] filter(StackTraceElement[] stackTrace);
}
