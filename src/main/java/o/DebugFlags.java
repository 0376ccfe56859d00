package o;

/**
 * Whether the internal checks of this code run: when the JVM runs with assertions on (-ea).
 */
final class DebugFlags {
    private static final boolean ASSERTIONS = DebugFlags.class.desiredAssertionStatus();

    private DebugFlags() {
    }

    static boolean assertionsEnabled() {
        return ASSERTIONS;
    }
}
