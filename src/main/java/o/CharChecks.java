/*
 * Static character helpers for whitespace tests, digit values by radix and radix checks.
 */
package o;

public class CharChecks {
    public static final boolean isWhitespace(char c) {
        // Counts both Java whitespace and Unicode space characters, so a no-break space also
        // matches.
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }

    public static final int digitOf(char c, int radix) {
        return Character.digit((int) c, radix);
    }

    public static final int checkRadix(int radix) {
        // Accepts 2 through 36 inclusive; radix 37, for example, throws with a message naming that
        // range.
        if (!(new kotlin.ranges.IntRange(2, 36).contains(radix))) {
            StringBuilder sb = new StringBuilder();
            sb.append("radix ").append(radix).append(" was not in valid range ");
            sb.append(new kotlin.ranges.IntRange(2, 36));
            throw new IllegalArgumentException(sb.toString());
        } else {
            return radix;
        }
    }
}
