package common;

/**
 * Startup work of non-production processes. A release build has none.
 */
public final class StartupInitializer {
    private StartupInitializer() {
    }

    public static void initialize() {
    }
}
