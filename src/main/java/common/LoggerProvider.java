package common;

import android.util.Log;

import util.LogProvider;

/**
 * The video player's logger as its DRM session handler (com/alneren/video/drm/CSLSessionHandler)
 * and play/pause button reach it: every message goes to the player's log (util.LogProvider).
 */
public final class LoggerProvider {
    private static final LoggerProvider INSTANCE = new LoggerProvider();
    private final Logger logger = new Logger();

    public static LoggerProvider getInstance() {
        return INSTANCE;
    }

    public Logger getLogger() {
        return logger;
    }

    public static final class Logger {
        public void log(int priority, String tag, String message) {
            LogProvider.getInstance().getLogger().log(priority, tag, message);
        }

        public void println(int priority, String tag, String message) {
            log(priority, tag, message);
        }

        /** A tagged message, at debug level. */
        public void log(String tag, String message) {
            log(Log.DEBUG, tag, message);
        }

        /** A failed request of the caller, which hands no detail: noted in the log as a warning. */
        public void report() {
            log(Log.WARN, "LoggerProvider", "request failed");
        }
    }
}
