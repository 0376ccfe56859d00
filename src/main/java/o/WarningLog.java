/*
 * Passes each warning message, under its tag, straight to FLog's warning level.
 */
package o;

import com.facebook.common.logging.FLog;

/**
 * Warnings go to FLog.
 */
final class WarningLog {
    private WarningLog() {
    }

    static void warn(String tag, String message) {
        FLog.w(tag, message);
    }
}
