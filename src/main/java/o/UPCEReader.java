/*
 * A DisplayBase subclass with a two-row digit table and a static formatter. The formatter rebuilds
 * a string from the first character, six body characters rearranged according to the last body
 * character, and an optional eighth character.
 */
package o;

public final class UPCEReader extends DisplayBase {
    static final int[][] TABLES = {{56, 52, 50, 49, 44,
            38, 35, 42, 41, 37},
            {7, 11, 13, 14, 19,
                    25, 28, 21, 22, 26}};

    /**
     * Expands a short code into its long form, inserting zeros at a position chosen by the sixth digit.
     */
    public static String formatCode(String name) {
        char buffer[] = new char[6];
        // Copies characters 1 to 6, so name must have at least 7 characters or getChars throws
        // StringIndexOutOfBoundsException.
        name.getChars(1, 7, buffer, 0);

        StringBuilder result = new StringBuilder(12);
        result.append(name.charAt(0));

        char lastChar = buffer[5];
        switch (lastChar) {
            case '1':
            case '0':
            case '2':
                result.append(buffer, 0, 2);
                result.append(lastChar);
                result.append("0000");
                result.append(buffer, 2, 3);
                break;
            case '3':
                result.append(buffer, 0, 3);
                result.append("00000");
                result.append(buffer, 3, 2);
                break;
            case '4':
                result.append(buffer, 0, 4);
                result.append("00000");
                result.append(buffer[4]);
                break;
            default:
                result.append(buffer, 0, 5);
                result.append("0000");
                result.append(lastChar);
                break;
        }

        // The eighth character is appended only when present, so a 7-character input produces 11
        // characters.
        if (name.length() >= 8) {
            result.append(name.charAt(7));
        }
        return result.toString();
    }
}
