package common;

/**
 * Reports an error that the app caught and went on from.
 */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(Throwable error) {
        AppLogger.logException(error);
    }
}
