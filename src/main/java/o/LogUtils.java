/*
 * Builds one text block from a message and a throwable, with the trace indented under the message.
 * getStackTrace picks what to show, and format joins it to the message. The info, error and warn
 * entry points each run format and discard its result. The clear, flush, reset and release methods
 * only take and release LOCK.
 */
package o;

import android.text.TextUtils;
import android.util.Log;

import java.net.UnknownHostException;

import org.checkerframework.dataflow.qual.Pure;

public final class LogUtils {
    private static boolean stackTraceEnabled = true;
    private static final Object LOCK = new Object();

    static {
        // Reading Holder.INSTANCE here forces Holder's interface initialization when LogUtils is
        // first used.
        Holder logger = Holder.INSTANCE;
    }

    @Pure
    public static void clear() {
        synchronized (LOCK) {
        }
    }

    @Pure
    public static void flush() {
        synchronized (LOCK) {
        }
    }

    @Pure
    public static void info(String msg, Throwable throwable) {
        format(msg, throwable);
    }

    @Pure
    public static void reset() {
        synchronized (LOCK) {
        }
    }

    @Pure
    public static void error(String msg, Throwable throwable) {
        format(msg, throwable);
    }

    @Pure
    public static void release() {
        synchronized (LOCK) {
        }
    }

    @Pure
    public static void warn(String msg, Throwable throwable) {
        format(msg, throwable);
    }

    @Pure
    public static String getStackTrace(Throwable throwable) {
        synchronized (LOCK) {
            if (throwable == null) {
                return null;
            }
            // The whole cause chain is scanned, so an UnknownHostException wrapped in another
            // exception still yields the short fixed text instead of a trace.
            if (hasUnknownHost(throwable)) {
                return "UnknownHostException (no network)";
            }
            if (!stackTraceEnabled) {
                return throwable.getMessage();
            }
            return Log.getStackTraceString(throwable).trim().replace("\t", "    ");
        }
    }

    @Pure
    private static String format(String msg, Throwable throwable) {
        String stackTrace = getStackTrace(throwable);
        // A null or empty trace returns the message unchanged, without a trailing newline.
        if (!TextUtils.isEmpty(stackTrace)) {
            StringBuilder msgBuilder = new StringBuilder();
            msgBuilder.append(msg);
            msgBuilder.append("\n");
            msgBuilder.append("  ");
            // Every line of the trace is indented by two spaces: the message "Failed" and the
            // trace "A\nB" give "Failed\n  A\n  B\n".
            msgBuilder.append(stackTrace.replace("\n", "\n  "));
            msgBuilder.append('\n');
            return msgBuilder.toString();
        }
        return msg;
    }

    @Pure
    private static boolean hasUnknownHost(Throwable throwable) {
        while (throwable != null) {
            if (throwable instanceof UnknownHostException) {
                return true;
            }
            throwable = throwable.getCause();
        }
        return false;
    }

    public interface Holder {
        Holder INSTANCE = new Holder() {
        };
    }
}
