/*
 * Sets the contract for a logging backend: per-level write methods take a tag, a message and an
 * optional Throwable, and isLoggable checks a numeric priority. DefaultLogDelegate implements it
 * over android.util.Log.
 */
package o;

public interface LogDelegate {
    void debug(String tag, String msg);

    void debug(String tag, String msg, Throwable tr);

    void error(String tag, String msg);

    void error(String tag, String msg, Throwable tr);

    void info(String tag, String msg);

    boolean isLoggable(int priority);

    void logError(String tag, String msg);

    void logError(String tag, String msg, Throwable tr);

    void verbose(String tag, String msg);

    void warn(String tag, String msg);

    void warn(String tag, String msg, Throwable tr);
}
