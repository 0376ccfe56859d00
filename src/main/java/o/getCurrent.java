package o;

/**
 * The log of errors that the app recovers from: {@code $values}
 * hands the error to shared.ErrorReporter.
 */
public final class getCurrent {
    private getCurrent() {
    }

    public static void $values(Throwable throwable) {
        shared.ErrorReporter.report(throwable);
    }
}
