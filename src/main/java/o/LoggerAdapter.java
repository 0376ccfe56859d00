/*
 * Forwards LogSink error and warning calls unchanged to an SLF4J logger named after the class
 * given to the constructor, passing messages, format arguments and throwables through as given.
 */
package o;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class LoggerAdapter implements LogSink {

  private final Logger logger;

  LoggerAdapter(Class<?> clazz) {
    this.logger = LoggerFactory.getLogger(clazz);
  }

  @Override
  public void error(String message) {
    logger.error(message);
  }

  @Override
  public void error(String message, Throwable e) {
    logger.error(message, e);
  }

  /**
   * Arguments fill the format's SLF4J placeholders. Formatting is left to SLF4J, which skips it
   * when the level is disabled.
   */
  @Override
  public void error(String format, Object arg1) {
    logger.error(format, arg1);
  }

  @Override
  public void error(String format, Object arg1, Object arg2) {
    logger.error(format, arg1, arg2);
  }

  @Override
  public void warn(String message) {
    logger.warn(message);
  }

  @Override
  public void warn(String format, Object arg1) {
    logger.warn(format, arg1);
  }

  @Override
  public void warn(String format, Object arg1, Object arg2) {
    logger.warn(format, arg1, arg2);
  }
}
