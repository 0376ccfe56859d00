package o;

/**
 * The pending intent flags helper (o.WindowFlags: the immutable flag added where it exists) under
 * the name the stories SDK's o/CountdownPendingIntentFactory calls.
 */
public final class PendingIntentFlags {
    private PendingIntentFlags() {
    }

    public static int resolve(int flags) {
        return WindowFlags.applyFlag(flags);
    }
}
