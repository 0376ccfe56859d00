package o;

import com.conviva.api.SystemSettings;

/**
 * Told the video-analytics log level in force (o/DefaultLogLevelHandler implements it).
 */
public interface LogLevelHandler {
    void onLogLevel(SystemSettings.LogLevel logLevel);
}
