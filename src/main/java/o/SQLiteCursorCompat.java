package o;

/**
 * The class-load hook that o/MemorySampler calls from its companion's init; it does nothing.
 */
public final class SQLiteCursorCompat {
    private SQLiteCursorCompat() {
    }

    public static void InstrumentAction() {
    }
}
