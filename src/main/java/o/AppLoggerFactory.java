/*
 * Gives an SLF4J-backed logger when org.slf4j.Logger is found at class load, else the no-op
 * logger.
 */
package o;

public final class AppLoggerFactory {

    private static final boolean hasSlf4j = ClassPresence.isPresent("org.slf4j.Logger");

    public static AppLogger create(final Class<?> clazz) {
        return hasSlf4j ? new Slf4jAppLogger(clazz) : NoOpAppLogger.INSTANCE;
    }
}
