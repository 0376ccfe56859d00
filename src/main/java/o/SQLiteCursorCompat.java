package o;

/**
 * The class-load hook that o/MemorySampler calls from its companion's init; nothing in the tree tells of work it
 * does, so it does none.
 */
public final class SQLiteCursorCompat {
    private SQLiteCursorCompat() {
    }

    public static void InstrumentAction() {
    }
}
