package o;

/**
 * A logger for one class (o.AppLoggerFactory makes it: SLF4J's when that is on the class path,
 * else one that drops the messages).
 */
public interface AppLogger {
    void log(String message);

    static AppLogger getInstance() {
        return AppLoggerFactory.create(AppLogger.class);
    }
}
