package o;

/**
 * The log calls of o/NotificationUtils.kt (CleverTap's context helpers): the calls carry no
 * messages, so they log nothing (as o.LogUtil).
 */
public final class SdkLog {
    private SdkLog() {
    }

    public static void error() {
    }

    public static void debug() {
    }
}
