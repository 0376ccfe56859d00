/*
 * Filters log messages against the level configured in SystemSettings. It decorates each accepted
 * message with session id, tag, prefix, level, timestamp and library marker, appends the line to a
 * caller-supplied list and notifies a listener with the level. The list, clock, settings and
 * listener all come from the caller, so other code holding the list sees every line stored here.
 * setTag and setSessionId affect only messages logged after they are called.
 */
package o;

import com.conviva.api.SystemSettings;

import java.util.List;

public class ConvivaLogger implements ILogger
{
    /**
     * Receives each accepted, fully formatted line in call order.
     */
    List<String> logs;
    LogLevelListener sink;
    Clock clock;
    SystemSettings settings;
    String prefix;
    String tag;
    /**
     * Zero or negative means no sid= field is written.
     */
    int sessionId;
    
    public ConvivaLogger(final LogLevelListener sink, final Clock clock, final SystemSettings settings, final List<String> logs, final String prefix) {
        this.sink = sink;
        this.clock = clock;
        this.settings = settings;
        this.logs = logs;
        this.prefix = prefix;
    }
    
    public void debug(final String s) {
        this.log(s, SystemSettings.LogLevel.DEBUG);
    }
    
    public void info(final String s) {
        this.log(s, SystemSettings.LogLevel.INFO);
    }
    
    public void warning(final String s) {
        this.log(s, SystemSettings.LogLevel.WARNING);
    }
    
    @Override
    public void error(final String s) {
        this.log(s, SystemSettings.LogLevel.ERROR);
    }
    
    /**
     * A message passes when the configured level is at or below its severity in the order DEBUG,
     * INFO, WARNING, ERROR. With settings at INFO, info, warning and error pass and debug is
     * dropped. A NONE message, or a configured level outside these four, matches no condition, so
     * nothing is stored.
     */
    public void log(final String s, final SystemSettings.LogLevel logLevel) {
        boolean b = false;
        switch (logLevel) {
            case DEBUG: {
                if (this.settings.values == SystemSettings.LogLevel.DEBUG) {
                    b = true;
                    break;
                }
                break;
            }
            case ERROR: {
                if (this.settings.values == SystemSettings.LogLevel.DEBUG || this.settings.values == SystemSettings.LogLevel.INFO || this.settings.values == SystemSettings.LogLevel.WARNING || this.settings.values == SystemSettings.LogLevel.ERROR) {
                    b = true;
                    break;
                }
                break;
            }
            case WARNING: {
                if (this.settings.values == SystemSettings.LogLevel.DEBUG || this.settings.values == SystemSettings.LogLevel.INFO || this.settings.values == SystemSettings.LogLevel.WARNING) {
                    b = true;
                    break;
                }
                break;
            }
            case INFO: {
                if (this.settings.values == SystemSettings.LogLevel.DEBUG || this.settings.values == SystemSettings.LogLevel.INFO) {
                    b = true;
                    break;
                }
                break;
            }
        }
        // The line is stored before the listener is called, so a listener reading the list already
        // sees it.
        if (b) {
            final String formatMessage = this.formatMessage(s, logLevel);
            this.logs.add(formatMessage);
            this.sink.onLog(logLevel);
        }
    }
    
    private String addTag(final String str) {
        final String tag = this.tag;
        if (tag != null && !tag.isEmpty()) {
            final StringBuilder sb = new StringBuilder();
            sb.append("[");
            sb.append(this.tag);
            sb.append("] ");
            sb.append(str);
            return sb.toString();
        }
        return str;
    }
    
    public String addPrefix(final String str) {
        final String prefix = this.prefix;
        if (prefix != null && !prefix.isEmpty()) {
            final StringBuilder sb = new StringBuilder();
            sb.append("[");
            sb.append(this.prefix);
            sb.append("] ");
            sb.append(str);
            return sb.toString();
        }
        return str;
    }
    
    private String addLibraryTag(final String str) {
        final String prefix = this.prefix;
        if (prefix != null && !prefix.isEmpty()) {
            return "[Conviva] " + str;
        }
        return str;
    }
    
    private String addTimestamp(final String str) {
        // Converts to seconds with two decimals, so 1234 ms becomes 1.23. The formatting uses the
        // default locale, so the decimal separator may be a comma.
        final String format = String.format("%.2f", this.clock.currentTimeMs() / 1000.0);
        final StringBuilder sb = new StringBuilder();
        sb.append("[");
        sb.append(format);
        sb.append("] ");
        sb.append(str);
        return sb.toString();
    }
    
    private String addLevel(final String str, final SystemSettings.LogLevel logLevel) {
        final String levelName = levelName(logLevel);
        final String prefix = this.prefix;
        if (prefix != null && !prefix.isEmpty()) {
            final StringBuilder sb = new StringBuilder();
            sb.append("[");
            sb.append(levelName);
            sb.append("] ");
            sb.append(str);
            return sb.toString();
        }
        return str;
    }
    
    private String addSessionId(final String str) {
        if (this.sessionId > 0) {
            return "sid=" + this.sessionId + " " + str;
        }
        return str;
    }
    
    public void setSessionId(final int sessionId) {
        this.sessionId = sessionId;
    }
    
    @Override
    public void setTag(final String tag) {
        this.tag = tag;
    }
    
    /**
     * Decorations wrap from the inside out, so the session id ends up nearest the text. With
     * sessionId 5, tag T, prefix P, level INFO and clock 1234 ms, "hi" becomes "[Conviva] [1.23]
     * [INFO] [P] [T] sid=5 hi". With a null or empty prefix, the level and library markers are
     * left out, giving "[1.23] [T] sid=5 hi".
     */
    private String formatMessage(final String s, final SystemSettings.LogLevel logLevel) {
        return this.addLibraryTag(this.addTimestamp(this.addLevel(this.addPrefix(this.addTag(this.addSessionId(s))), logLevel)));
    }
    
    /**
     * Any constant without its own case maps to an empty string, which gives "[] " when a prefix
     * is set.
     */
    private static String levelName(final SystemSettings.LogLevel logLevel) {
        switch (logLevel) {
            default: {
                return "";
            }
            case ERROR: {
                return "ERROR";
            }
            case WARNING: {
                return "WARNING";
            }
            case INFO: {
                return "INFO";
            }
            case DEBUG: {
                return "DEBUG";
            }
            case NONE: {
                return "NONE";
            }
        }
    }
}
