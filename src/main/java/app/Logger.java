/*
 * Static logging front end that sends messages and throwables to LogOutput; instances carry a tag
 * taken from their constructor argument. The static enabled flag is read through isEnabled and by
 * the nested Debug helper.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

public final class Logger {
    /**
     * Shared Debug instance, made through the byte constructor because the no-argument one is
     * private.
     */
    public static final Debug DEBUG = new Debug((byte) 0);
    private static boolean enabled;
    private String tag;

    public static final boolean isEnabled() {
        return enabled;
    }

    /**
     * A String is used as the tag as is, a Class gives its simple name, and any other object gives
     * its runtime class's simple name. For example, new Logger(this) inside Foo gives "Foo", and
     * anonymous classes give an empty tag.
     */
    public Logger(Object obj) {
        String tag;
        Intrinsics.checkNotNullParameter(obj, "obj");
        if (obj instanceof String) {
            tag = (String) obj;
        } else if (obj instanceof Class) {
            tag = ((Class) obj).getSimpleName();
            Intrinsics.checkNotNullExpressionValue(tag, "{\n            obj.simpleName\n        }");
        } else {
            tag = obj.getClass().getSimpleName();
            Intrinsics.checkNotNullExpressionValue(tag, "{\n            obj.javaClass.simpleName\n        }");
        }
        this.tag = tag;
    }

    public static void info(String log) {
        Intrinsics.checkNotNullParameter(log, "log");
        LogOutput.message(log);
    }

    public static void error(String log) {
        Intrinsics.checkNotNullParameter(log, "log");
        // Prefixes the text, e.g. "disk full" is sent as "Error disk full".
        StringBuilder sb = new StringBuilder("Error ");
        sb.append(log);
        LogOutput.message(sb.toString());
    }

    public final void log(Throwable th) {
        logThrowable(this.tag, th);
    }

    public static void logThrowable(String log, Throwable th) {
        Intrinsics.checkNotNullParameter(log, "log");
        // A null throwable sends nothing.
        if (th != null) {
            LogOutput.throwable(th);
        }
    }

    public final void logError(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "error");
        // Passes a null log with mask 2, which swaps it for an empty string, so the null check in
        // the two-argument logError passes.
        logError(this, th, null, 2);
    }

    public static void logError(Logger logger, Throwable th, String log, int mask) {
        String logOrEmpty;
        // Bit value 2 replaces log with an empty string. For example, mask = 2 ignores log and mask = 0
        // keeps it. The logger argument is not used.
        if ((mask & 2) != 0) {
            logOrEmpty = "";
        } else {
            logOrEmpty = log;
        }
        logError(th, logOrEmpty);
    }

    public static void logError(Throwable th, String log) {
        Intrinsics.checkNotNullParameter(th, "error");
        Intrinsics.checkNotNullParameter(log, "log");
        LogOutput.error(th);
    }

    public static void checkLog(String log) {
        Intrinsics.checkNotNullParameter(log, "log");
    }

    public static final class Debug {
        private Debug() {
        }

        public static boolean isEnabled() {
            return Logger.isEnabled();
        }

        public static void logStackTrace(Throwable th) {
            if (isEnabled()) {
                while (th != null) {
                    Intrinsics.checkNotNullExpressionValue(th.getStackTrace(), "throwable.stackTrace");
                    th = th.getCause();
                }
            }
        }

        public Debug(byte b) {
            this();
        }
    }
}
