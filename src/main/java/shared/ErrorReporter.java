package shared;

import common.AppLogger;

/**
 * Reports an error that the app recovers from (a non-fatal): it goes to the app's log, the crash
 * reporter of the store build not being on the class path.
 */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(Throwable throwable) {
        AppLogger.logException(throwable);
    }
}
