package o;

/**
 * Static functions that change character case within the ASCII range only.
 */
public final class AsciiCase {

    /**
     * Returns a copy of the given string with every ASCII uppercase character turned to lowercase. All other
     * characters are left unchanged.
     *
     * @param str A string to change character case.
     * @return {@code str} itself if it has no ASCII uppercase character, else a lowercased copy.
     */
    public static String swapCase(final String str) {
        // A null str throws NullPointerException here. An empty string skips the loop and is
        // returned as it is.
        final int length = str.length();
        for (int i = 0; i < length; i++) {
            // When there is an uppercase char, enter the manual loop...
            if (isUpperAscii(str.charAt(i))) {
                // The copy is made only at the first uppercase char. The index is not reset,
                // because earlier chars are already known not to be uppercase.
                final char[] chars = str.toCharArray();
                // Start at the current index, as the current character is known to be an uppercase char...
                for (; i < length; i++) {
                    final char c = chars[i];
                    // If this char is within the ASCII uppercase range...
                    if (isUpperAscii(c)) {
                        // ...then switch it to lowercase using an XOR bit mask to flip the 6th bit
                        // On an ASCII table A is 100 0001 and a is 110 0001...
                        chars[i] = (char) (c ^ 0x20); // 0x20 = 32 = 0010 0000
                    }
                }
                return String.valueOf(chars);
            }
        }
        return str;
    }

    public static boolean isUpperAscii(final char c) {
        return c >= 'A' && c <= 'Z';
    }

}
