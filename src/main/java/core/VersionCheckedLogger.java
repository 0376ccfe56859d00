/*
 * Wraps a Log4j 2 logger, but first checks once per class load, via reflection under doPrivileged,
 * that Logger has debug(String, Object); if that method is absent, every construction throws
 * UnsupportedOperationException.
 */
package core;

import java.security.AccessController;
import java.security.PrivilegedAction;

import org.apache.logging.log4j.Logger;
import org.apache.logging.log4j.spi.ExtendedLogger;
import org.apache.logging.log4j.spi.ExtendedLoggerWrapper;

class VersionCheckedLogger extends ExtendedLoggerWrapper implements LoggingFacade {

    private static final boolean VARARGS_ONLY =
            AccessController.doPrivileged(new PrivilegedAction<Boolean>() {

                @Override
                public Boolean run() {
                    try {
                        Class[] parameterTypes = new Class[] {String.class, Object.class};
                        Logger.class.getMethod("debug", parameterTypes);
                    } catch (NoSuchMethodException ex) {
                        return true;
                    } catch (SecurityException ex) {
                    }
                    // Reached on success and also when a security manager refuses the lookup, so
                    // either case lets construction go ahead.
                    return false;
                }
            }).booleanValue();

    VersionCheckedLogger(Logger logger) {
        // The cast requires the given logger to also be an ExtendedLogger, or a ClassCastException
        // comes before the version check.
        super((ExtendedLogger) logger, logger.getName(), logger.getMessageFactory());
        if (VARARGS_ONLY) {
            throw new UnsupportedOperationException("Log4J2 version mismatch");
        }
    }
}
