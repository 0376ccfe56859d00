package common;

/**
 * The debug tools of debug builds; this build ships none, so creating it sets nothing up.
 */
public final class DebugTools {
    public static final DebugTools INSTANCE = new DebugTools();

    private DebugTools() {
    }
}
