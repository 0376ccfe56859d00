package o;

/**
 * How a char is escaped inside a JSON string, indexed by the char (up to '\\'): marker 0 keeps it,
 * 1 takes its replacement ("\\u001f"), any other marker is the letter that follows a backslash
 * ("\\n" for a newline, "\\\"" for a quote).
 */
final class StringEscapes {
    private static final String[] REPLACEMENTS = new String[93];
    private static final byte[] MARKERS = new byte[93];

    static {
        for (int c = 0; c < 0x20; c++) {
            String hex = Integer.toHexString(c);
            REPLACEMENTS[c] = "\\u" + "0000".substring(hex.length()) + hex;
            MARKERS[c] = 1;
        }
        mark('"', '"');
        mark('\\', '\\');
        mark('\t', 't');
        mark('\b', 'b');
        mark('\n', 'n');
        mark('\r', 'r');
        mark('\f', 'f');
    }

    private StringEscapes() {
    }

    private static void mark(char c, char letter) {
        MARKERS[c] = (byte) letter;
        REPLACEMENTS[c] = "\\" + letter;
    }

    static byte[] escapeMarkers() {
        return MARKERS;
    }

    static String[] escapeReplacements() {
        return REPLACEMENTS;
    }
}
