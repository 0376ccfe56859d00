package o;

import java.util.logging.Level;

/**
 * What the platform gives a pipeline when its config sets none (PipelineConfig, Logger.Factory):
 * a logger that writes to Android's log. Available when Android's Log class is on the class path.
 * The platform has no data source of its own, so {@link #source} is null.
 */
final class PlatformComponents {
    private static final PlatformComponents INSTANCE = androidLogPresent() ? new PlatformComponents(new AndroidLogger("Pipeline"), null) : null;

    final Logger logger;
    final DataSource source;

    private PlatformComponents(Logger logger, DataSource source) {
        this.logger = logger;
        this.source = source;
    }

    static boolean isAvailable() {
        return INSTANCE != null;
    }

    static PlatformComponents get() {
        return INSTANCE;
    }

    private static boolean androidLogPresent() {
        try {
            Class.forName("android.util.Log");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /** Writes to Android's log under one tag, at the priority matching the level. */
    static final class AndroidLogger implements Logger {
        private final String tag;

        AndroidLogger(String tag) {
            this.tag = tag;
        }

        @Override
        public void log(Level level, String message) {
            android.util.Log.println(priority(level), tag, message);
        }

        @Override
        public void log(Level level, String message, Throwable throwable) {
            android.util.Log.println(priority(level), tag, message + "\n" + android.util.Log.getStackTraceString(throwable));
        }

        private static int priority(Level level) {
            int value = level.intValue();
            if (value < Level.CONFIG.intValue()) return android.util.Log.DEBUG;
            if (value < Level.WARNING.intValue()) return android.util.Log.INFO;
            if (value < Level.SEVERE.intValue()) return android.util.Log.WARN;
            return android.util.Log.ERROR;
        }
    }
}
