package app;

/**
 * The class-load hook that app/TraceValidator calls from its static block; it does nothing.
 */
final class StaticInitializer {
    private StaticInitializer() {
    }

    static void initialize() {
    }
}
