package o;

import java.util.logging.Level;

public interface Logger {
    void log(Level level, String str);

    void log(Level level, String str, Throwable th);

    /** A value that could not be read (RangeUtil: a length header that is no number); it is logged and skipped. */
    static void logError() {
        Factory.create().log(Level.SEVERE, "Unexpected header value");
    }

    /** Two values that disagree (RangeUtil: Content-Length and Content-Range); the caller goes on with one of them. */
    static void logWarning() {
        Factory.create().log(Level.WARNING, "Inconsistent header values");
    }

    /** The logger of this process, as Factory makes it. */
    static Logger getInstance() {
        return Factory.create();
    }

    /** A message for debugging (HttpGetRequest logs its request URLs so). */
    default void debug(String message) {
        log(Level.FINE, message);
    }

    /** A debug message with its format arguments (the app update service's callbacks log their names so). */
    default void log(String format, Object... args) {
        log(Level.FINE, String.format(java.util.Locale.US, format, args));
    }

    /** A warning (o/PersistedQueryInterceptor: the server didn't know a persisted query). */
    default void warn(String message) {
        log(Level.WARNING, message);
    }

    /** An information message with its format arguments (the service connection logs its unbinding so). */
    default void info(String format, Object... args) {
        log(Level.INFO, String.format(java.util.Locale.US, format, args));
    }

    public static class Factory {
        public static Logger create() {
            // Uses the platform logger when components are available, otherwise a new console
            // logger printing to standard output.
            return PlatformComponents.isAvailable() ? PlatformComponents.get().logger : new ConsoleLogger();
        }
    }

    public static class ConsoleLogger implements Logger {
        @Override // o.Logger
        public void log(Level level, String message) {
            System.out.println("[" + level + "] " + message);
        }

        @Override // o.Logger
        public void log(Level level, String message, Throwable throwable) {
            System.out.println("[" + level + "] " + message);
            // The stack trace follows the message on standard output; a null throwable throws
            // NullPointerException here.
            throwable.printStackTrace(System.out);
        }
    }
}
