package o;

/**
 * The log of errors that the app recovers from: {@code $values}
 * hands the error to the crash reporter (ErrorReporter).
 */
public final class ErrorLog {
    private ErrorLog() {
    }

    public static void $values(Throwable throwable) {
        ErrorReporter.report(throwable);
    }
}
