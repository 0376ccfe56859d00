package o;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * AppLogger over SLF4J's logger of the class; messages go out at debug level.
 */
final class Slf4jAppLogger implements AppLogger {
    private final Logger logger;

    Slf4jAppLogger(Class<?> clazz) {
        this.logger = LoggerFactory.getLogger(clazz);
    }

    @Override
    public void log(String message) {
        this.logger.debug(message);
    }
}
