/*
 * A package-private sink with error and warn overloads: a plain message, a message with a
 * throwable, or a format with one or two arguments.
 */
package o;

/**
 * Where LoggerAdapter sends its messages.
 */
interface LogSink {
    void error(String message);

    void error(String message, Throwable e);

    void error(String format, Object arg1);

    void error(String format, Object arg1, Object arg2);

    void warn(String message);

    void warn(String format, Object arg1);

    void warn(String format, Object arg1, Object arg2);
}
