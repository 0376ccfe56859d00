package o;

/**
 * The AppLogger used when SLF4J is absent: it drops every message.
 */
final class NoOpAppLogger implements AppLogger {
    static final NoOpAppLogger INSTANCE = new NoOpAppLogger();

    private NoOpAppLogger() {
    }

    @Override
    public void log(String message) {
    }
}
