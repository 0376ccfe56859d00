package o;

/**
 * The CleverTap copies' log calls (o.DisplayUnitStore, o.NotificationPermissionHelper): the tree
 * keeps the calls without their messages, so there is nothing to write and they log nothing.
 */
public final class LogUtil {
    private LogUtil() {
    }

    public static void verbose() {
    }

    public static void debug() {
    }
}
