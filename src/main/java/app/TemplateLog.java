/*
 * Static helpers that call TemplateRenderer.InstrumentAction() and then read a log level's integer
 * value, discarding both results.
 */
package app;

import com.clevertap.android.pushtemplates.TemplateRenderer;

public final class TemplateLog {
    private static int initialize() {
        return TemplateRenderer.InstrumentAction();
    }

    public static void logDebug() {
        initialize();
        // The level value is read but not used or stored.
        TemplateRenderer.LogLevel.DEBUG.intValue();
    }

    public static void logVerbose() {
        initialize();
        TemplateRenderer.LogLevel.VERBOSE.intValue();
    }

    public static void logVerboseFallback() {
        initialize();
        TemplateRenderer.LogLevel.VERBOSE.intValue();
    }
}
