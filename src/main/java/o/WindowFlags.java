package o;

import android.app.PendingIntent;
import android.os.Build;

/**
 * Keeps every bit already in flag and only ORs one more in.
 */
public final class WindowFlags {
    // Adds the immutable flag on API 23 and above, where it exists.
    public static final int applyFlag(int flag) {
        return Build.VERSION.SDK_INT >= 23
                ? (flag | PendingIntent.FLAG_IMMUTABLE)
                : flag;
    }
}
