/*
 * Logging interface with warn, debug, info, trace and error calls that take a message plus
 * optional arguments or a throwable.
 */
package o;

public interface GnssStatusWrapper {
    void warn(String message, Object arg);

    void warn(String message, Throwable throwable);

    void debug(String message);

    void info(String message, Object arg);

    void info(String message, Object arg1, Object arg2);

    void trace(String message);

    void error(String message, Object arg1, Object arg2);
}
