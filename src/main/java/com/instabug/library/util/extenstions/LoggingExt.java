package com.instabug.library.util.extenstions;

import com.instabug.library.util.InstabugSDKLogger;

/** The SDK's logging helpers: Instabug's logger under the given tag. */
public final class LoggingExt {
    private LoggingExt() {
    }

    /** The text that goes to the log for a message. */
    public static String toLogMessage(String message) {
        return message;
    }

    public static void log(String message, String tag) {
        InstabugSDKLogger.d(tag, message);
    }
}
