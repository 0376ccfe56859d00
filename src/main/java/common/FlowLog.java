package common;

/**
 * The log of screen-to-screen moves.
 */
public final class FlowLog {
    private FlowLog() {
    }

    public static void log(String message) {
        AppLogger.log("Flow: " + message);
    }
}
