package o;

/**
 * Switches of the app's config read at start.
 */
public final class ConfigUtil {
    /** Whether the performance traces are also written to files; off unless the config turns it on. */
    public static Boolean isPtFileLogsEnable = false;

    private ConfigUtil() {
    }
}
