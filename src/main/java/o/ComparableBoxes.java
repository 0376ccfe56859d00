package o;

/**
 * Boxes and prints the ints of o/IntSpan.
 */
final class ComparableBoxes {
    private ComparableBoxes() {
    }

    static Integer box(int value) {
        return value;
    }

    static String formatValue(int value) {
        return String.valueOf(value);
    }
}
