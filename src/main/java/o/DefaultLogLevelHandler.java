/*
 * Receives log level changes but has no visible effect: for levels other than debug, error and
 * info it only reads WARNING into a local.
 */
package o;

import com.conviva.api.SystemSettings;

public class DefaultLogLevelHandler implements LogLevelHandler
{
    @Override
    public void onLogLevel(final SystemSettings.LogLevel logLevel) {
        if (logLevel != SystemSettings.LogLevel.DEBUG && logLevel != SystemSettings.LogLevel.ERROR && logLevel != SystemSettings.LogLevel.INFO) {
            final SystemSettings.LogLevel warning = SystemSettings.LogLevel.WARNING;
        }
    }
}
