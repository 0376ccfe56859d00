package o;

import com.conviva.api.SystemSettings;

/**
 * Told the level of each line o/ConvivaLogger keeps (the line itself goes to the logger's list).
 */
public interface LogLevelListener {
    void onLog(SystemSettings.LogLevel logLevel);
}
