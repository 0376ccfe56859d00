package com.conviva.api;

/**
 * Stand-in for the Conviva SDK's constants (the SDK is not served): the enums the app's video
 * analytics code names.
 */
public final class ConvivaConstants {
    private ConvivaConstants() {
    }

    public enum ErrorSeverity {
        FATAL, WARNING
    }

    public enum DeviceType {
        DESKTOP, CONSOLE, SETTOP, MOBILE, TABLET, SMARTTV, UNKNOWN
    }
}
