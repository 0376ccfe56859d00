/*
 * Lets an implementer receive the log level to use, as a SystemSettings.LogLevel.
 */
package o;

import com.conviva.api.SystemSettings;

public interface LogLevelConfigurable {
    void setLogLevel(SystemSettings.LogLevel logLevel);
}
