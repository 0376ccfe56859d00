package o;

/**
 * Marks a value as known to be non-null at this point; it is returned unchanged.
 */
final class Nullness {
    private Nullness() {
    }

    static <T> T castNonNull(T value) {
        return value;
    }
}
