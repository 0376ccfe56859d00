package com.conviva.api;

/**
 * Stand-in for the Conviva SDK's system settings (the SDK is not served): the log levels the app's
 * video analytics code names, and the level o/ConvivaLogger keeps lines from (none until set).
 */
public final class SystemSettings {
    public LogLevel values = LogLevel.NONE;

    public enum LogLevel {
        DEBUG, INFO, WARNING, ERROR, NONE
    }
}
