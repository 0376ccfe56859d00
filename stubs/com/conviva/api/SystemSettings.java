package com.conviva.api;

/**
 * Stand-in for the Conviva SDK's system settings (the SDK is not served): the log levels the app's
 * video analytics code names.
 */
public final class SystemSettings {
    public enum LogLevel {
        DEBUG, INFO, WARNING, ERROR, NONE
    }
}
