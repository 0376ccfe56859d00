// Stand-in for the Conviva SDK's constants (the SDK is not served).
package com.conviva.api;

/**
 * The enums of the app's video analytics.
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
