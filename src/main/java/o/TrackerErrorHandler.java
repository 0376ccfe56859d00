package o;

import common.ErrorLogger;

/**
 * Handles an analytics tracker's client error (o.AnalyticsEventTracker's client callback): it is
 * logged under the tracker's class name, with the message when one is given, and not rethrown.
 */
public final class TrackerErrorHandler {
    private final BaseTracker tracker;

    public TrackerErrorHandler(BaseTracker tracker) {
        this.tracker = tracker;
    }

    public void handle(Throwable error, String message) {
        String text = tracker.getClass().getSimpleName() + (message == null ? "" : ": " + message);
        ErrorLogger.logException(new RuntimeException(text, error));
    }

    /** Kotlin's default-argument bridge: bit 2 of the mask leaves the message out. */
    public static void handle$default(TrackerErrorHandler handler, Throwable error, String message, int mask) {
        handler.handle(error, (mask & 2) != 0 ? null : message);
    }
}
