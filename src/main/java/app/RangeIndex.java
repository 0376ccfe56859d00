/*
 * lowRange returns i when i is at most 9, otherwise 0; highRange returns i minus 11 when i is at
 * least 12, so 12 gives 1, otherwise 0.
 */
package app;

final class RangeIndex {
    static int lowRange(int i) {
        if (i <= 9) {
            return i - 1 + 1;
        }
        return 0;
    }

    static int highRange(int i) {
        if (i >= 12) {
            return i - 12 + 1;
        }
        return 0;
    }
}
