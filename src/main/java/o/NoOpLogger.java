/*
 * GnssStatusWrapper that ignores every call, so code can log without a real logger. Its private
 * constructor leaves INSTANCE as the only instance.
 */
package o;

class NoOpLogger implements GnssStatusWrapper {
    static final GnssStatusWrapper INSTANCE = new NoOpLogger();

    private NoOpLogger() {}

    @Override public void warn(String message, Object arg) {}

    @Override public void warn(String message, Throwable throwable) {}

    @Override public void debug(String message) {}

    @Override public void info(String message, Object arg) {}

    @Override public void info(String message, Object arg1, Object arg2) {}

    @Override public void trace(String message) {}

    @Override public void error(String message, Object arg1, Object arg2) {}
}
