package app;

/**
 * The class-load hook that app/TraceValidator calls from its static block; nothing in the tree tells of work it
 * does, so it does none.
 */
final class StaticInitializer {
    private StaticInitializer() {
    }

    static void initialize() {
    }
}
