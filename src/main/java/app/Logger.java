package app;

import kotlin.jvm.internal.Intrinsics;

public final class Logger {
    public static final Debug DEBUG = new Debug((byte) 0);
    /**
     * Defaults to false; while it stays false, Debug.logStackTrace does nothing.
     */
    private static boolean enabled;
    private String tag;

    public static final boolean isEnabled() {
        return enabled;
    }

    /**
     * The tag is the string itself, the simple name of the class, or the simple name of the
     * object's class. An anonymous class yields an empty name.
     */
    public Logger(Object obj) {
        String str;
        Intrinsics.checkNotNullParameter(obj, "obj");
        if (obj instanceof String) {
            str = (String) obj;
        } else if (obj instanceof Class) {
            str = ((Class) obj).getSimpleName();
            Intrinsics.checkNotNullExpressionValue((Object) str, "{\n            obj.simpleName\n        }");
        } else {
            str = obj.getClass().getSimpleName();
            Intrinsics.checkNotNullExpressionValue((Object) str, "{\n            obj.javaClass.simpleName\n        }");
        }
        this.tag = str;
    }

    public static void info(String str) {
        Intrinsics.checkNotNullParameter(str, "log");
        LogOutput.message(str);
    }

    public static void error(String str) {
        Intrinsics.checkNotNullParameter(str, "log");
        StringBuilder sb = new StringBuilder("Error ");
        sb.append(str);
        LogOutput.message(sb.toString());
    }

    public final void log(Throwable th) {
        // The tag must be non-null but is not passed on; only a non-null throwable reaches
        // LogOutput.
        logThrowable(this.tag, th);
    }

    public static void logThrowable(String str, Throwable th) {
        Intrinsics.checkNotNullParameter(str, "log");
        if (th != null) {
            LogOutput.throwable(th);
        }
    }

    public final void logError(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "error");
        logError(this, th, null, 2);
    }

    public static void logError(Logger logger, Throwable th, String str, int i) {
        String str2;
        // Bit value 2 replaces str with an empty string. For example, i = 2 ignores str and i = 0
        // keeps it. The logger argument is not used.
        if ((i & 2) != 0) {
            str2 = "";
        } else {
            str2 = str;
        }
        logError(th, str2);
    }

    public static void logError(Throwable th, String str) {
        Intrinsics.checkNotNullParameter(th, "error");
        Intrinsics.checkNotNullParameter(str, "log");
        // Both arguments must be non-null, but only the throwable is written.
        LogOutput.error(th);
    }

    public static void checkLog(String str) {
        Intrinsics.checkNotNullParameter(str, "log");
    }

    public static final class Debug {
        private Debug() {
        }

        public static boolean isEnabled() {
            return Logger.isEnabled();
        }

        /**
         * Walks the cause chain until getCause returns null, and only while logging is enabled.
         */
        public static void logStackTrace(Throwable th) {
            if (isEnabled()) {
                while (th != null) {
                    Intrinsics.checkNotNullExpressionValue(th.getStackTrace(), "throwable.stackTrace");
                    th = th.getCause();
                }
            }
        }

        /**
         * The byte is ignored; this overload lets DEBUG be created despite the private
         * constructor.
         */
        public Debug(byte b) {
            this();
        }
    }
}
