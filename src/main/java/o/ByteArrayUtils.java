/*
 * Static helpers over byte array ranges with exclusive end indices: compare two ranges, hash a
 * range, find a byte.
 */
package o;

public final class ByteArrayUtils {
    public static boolean regionEquals(byte[] first, int firstStart, int firstEnd, byte[] second, int secondStart, int secondEnd) {
        if (firstEnd - firstStart == secondEnd - secondStart) {
            // Equal lengths from the same array and start are the same range, so the byte loop is
            // skipped.
            if (first == second && firstStart == secondStart) {
                return true;
            }
            while (firstStart < firstEnd) {
                if (first[firstStart] != second[secondStart]) {
                    return false;
                }
                firstStart++;
                secondStart++;
            }
            return true;
        }
        return false;
    }

    public static int hash(byte[] bytes, int start, int end) {
        int result = 1;
        while (start < end) {
            // Same 31-multiplier scheme as Arrays.hashCode; e.g. bytes {1, 2} give 1*31+1 = 32,
            // then 32*31+2 = 994.
            result = bytes[start] + (result * 31);
            start++;
        }
        return result;
    }

    public static int indexOf(byte[] bytes, int from, byte value) {
        while (from < bytes.length) {
            if (bytes[from] == value) {
                return from;
            }
            from++;
        }
        // Not found returns the array length rather than -1, so the result can serve as an end
        // bound.
        return bytes.length;
    }
}
