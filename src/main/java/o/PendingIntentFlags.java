package o;

/**
 * The pending intent flags helper (o.WindowFlags: the immutable flag added where it exists), for
 * the stories SDK's o/CountdownPendingIntentFactory.
 */
public final class PendingIntentFlags {
    private PendingIntentFlags() {
    }

    public static int resolve(int flags) {
        return WindowFlags.applyFlag(flags);
    }
}
