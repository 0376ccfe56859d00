package o;

/**
 * The log calls of o/NotificationUtils.kt (CleverTap's context helpers): the tree keeps the calls
 * without their messages, so there is nothing to write and they log nothing (as o.LogUtil).
 */
public final class SdkLog {
    private SdkLog() {
    }

    public static void error() {
    }

    public static void debug() {
    }
}
