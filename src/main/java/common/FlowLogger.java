package common;

/**
 * Traces each flow state as it is requested, with the time it was asked for.
 */
public final class FlowLogger {
    public static final FlowLogger instance = new FlowLogger();

    private FlowLogger() {
    }

    public void trace(String message, String timeMillis) {
        AppLogger.log(message + " @" + timeMillis);
    }
}
