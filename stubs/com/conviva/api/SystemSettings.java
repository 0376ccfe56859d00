// Stand-in for the Conviva SDK's system settings (the SDK is not served).
package com.conviva.api;

/**
 * The log levels the app's
 * video analytics code names, the level o/ConvivaLogger keeps lines from (none until set) and the HTTP
 * timeout o/RequestSender passes on.
 */
public final class SystemSettings {
    public LogLevel values = LogLevel.NONE;
    /** The HTTP requests' timeout in seconds (o/RequestSender). */
    public int valueOf = 10;

    public enum LogLevel {
        DEBUG, INFO, WARNING, ERROR, NONE
    }
}
