/*
 * Acts as a single shared LogDelegate that writes through android.util.Log.println. Each level
 * method maps to a numeric priority, and the caller's tag gets this delegate's own tag as a
 * prefix. Variants that take a Throwable append its stack trace to the message. isLoggable only
 * reports whether a priority reaches minLevel, and the writing methods themselves do not check it.
 */
package o;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

public class DefaultLogDelegate implements LogDelegate {
    public static final DefaultLogDelegate INSTANCE = new DefaultLogDelegate();
    private String tag = "unknown";
    /**
     * 5 is android.util.Log.WARN, so isLoggable is true for warn and error (5, 6) and false for
     * verbose, debug and info (2 to 4).
     */
    private int minLevel = 5;

    private DefaultLogDelegate() {
    }

    public static DefaultLogDelegate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean isLoggable(int level) {
        return this.minLevel <= level;
    }

    @Override
    public void verbose(String tag, String msg) {
        // The literals 2 to 6 are Log.VERBOSE, DEBUG, INFO, WARN and ERROR, and logError shares
        // error's priority 6.
        log(2, tag, msg);
    }

    @Override
    public void debug(String tag, String msg) {
        log(3, tag, msg);
    }

    @Override
    public void debug(String tag, String msg, Throwable tr) {
        log(3, tag, msg, tr);
    }

    @Override
    public void info(String tag, String msg) {
        log(4, tag, msg);
    }

    @Override
    public void warn(String tag, String msg) {
        log(5, tag, msg);
    }

    @Override
    public void warn(String tag, String msg, Throwable tr) {
        log(5, tag, msg, tr);
    }

    @Override
    public void error(String tag, String msg) {
        log(6, tag, msg);
    }

    @Override
    public void error(String tag, String msg, Throwable tr) {
        log(6, tag, msg, tr);
    }

    @Override
    public void logError(String tag, String msg) {
        log(6, tag, msg);
    }

    @Override
    public void logError(String tag, String msg, Throwable tr) {
        log(6, tag, msg, tr);
    }

    private void log(int level, String tag, String msg) {
        Log.println(level, getTag(tag), msg);
    }

    private void log(int level, String tag, String msg, Throwable tr) {
        Log.println(level, getTag(tag), getMessage(msg, tr));
    }

    private String getTag(String tag) {
        // The field starts as "unknown", so a call with tag "Net" logs under "unknown:Net". The
        // bare caller tag is used only if the field is null.
        if (this.tag != null) {
            return this.tag + ":" + tag;
        }
        return tag;
    }

    private static String getMessage(String msg, Throwable tr) {
        // The newline is always added, so a null Throwable turns "abc" into "abc\n".
        return msg + '\n' + getStackTraceString(tr);
    }

    private static String getStackTraceString(Throwable tr) {
        if (tr == null) {
            return "";
        }
        StringWriter sw = new StringWriter();
        // printStackTrace writes the full trace, including any cause chain, into the StringWriter,
        // which is then read back as one string.
        tr.printStackTrace(new PrintWriter(sw));
        return sw.toString();
    }
}
