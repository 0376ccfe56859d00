/*
 * Encodes bytes to Base64 text and decodes it again, using either the standard alphabet with '='
 * padding or the URL-safe alphabet without padding. The static initializer builds two 256-entry
 * lookup tables that map each character to its 6-bit value. encode sizes its output with
 * encodedSize, packs each full 3-byte block into four characters, and then writes the leftover
 * bytes. decode first runs normalize, which pads the text to a multiple of four valid characters
 * and rewrites '-' and '_' as '+' and '/', so only the standard table is needed afterwards.
 * Characters in neither alphabet are counted by countInvalid and skipped.
 */
package shared;

import java.util.Arrays;

public final class Base64 {
    /**
     * Package-private constructor; every member of the class is static.
     */
    Base64() {
    }

    private static final char STANDARD_ALPHABET[] = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();
    private static final char URL_SAFE_ALPHABET[] = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_".toCharArray();

    /**
     * Indexed by char value; -1 marks a character outside the alphabet, and '=' is set to 0 so
     * padding reads as a valid zero sextet.
     */
    private static final int STANDARD_DECODE[] = new int[256];
    private static final int URL_SAFE_DECODE[] = new int[256];

    static {
        Arrays.fill(STANDARD_DECODE, -1);
        for (int i = 0; i < STANDARD_ALPHABET.length; i++) {
            STANDARD_DECODE[STANDARD_ALPHABET[i]] = i;
        }
        STANDARD_DECODE['='] = 0;

        Arrays.fill(URL_SAFE_DECODE, -1);
        for (int i = 0; i < URL_SAFE_ALPHABET.length; i++) {
            URL_SAFE_DECODE[URL_SAFE_ALPHABET[i]] = i;
        }
        URL_SAFE_DECODE['='] = 0;
    }

    public static int encodedSize(final int dataLength, final boolean isURLSafe) {
        if (dataLength == 0) {
            return 0;
        }

        if (isURLSafe) {
            int size = dataLength / 3 * 4; // 4 characters for every full block of 3 bytes
            // URL-safe output is unpadded: a partial block adds remainder + 1 characters.
            int remainder = dataLength % 3;
            return remainder != 0 ? size + (remainder + 1) : size;
        }
        // Standard output always fills whole 4-character groups: ((n - 1) / 3 + 1) * 4. For 4
        // bytes that gives (1 + 1) * 4 = 8, while the URL-safe branch gives 4 + (1 + 1) = 6.
        return ((dataLength - 1) / 3 + 1) << 2;
    }

    public static String normalize(final String data) {
        final int length = data.length();
        final int badCount = countInvalid(data);
        final int left = length - badCount;

        // Padding depends only on characters found in either alphabet, so stray characters do not
        // shift it: "YQ" has 2 valid characters, 2 % 4 = 2, and two '=' are appended to give
        // "YQ==".
        final int modulus = left % 4;
        final int paddingToAdd = modulus == 0 ? 0 : 4 - modulus;

        char[] raw = new char[length + paddingToAdd];
        data.getChars(0, length, raw, 0);

        for (int i = 0; i < paddingToAdd; i++) {
            raw[length + i] = '=';
        }

        // URL-safe characters become their standard counterparts, so decode can consult
        // STANDARD_DECODE alone.
        for (int i = 0; i < raw.length; i++) {
            if (raw[i] == '_') {
                raw[i] = '/';
            } else if (raw[i] == '-') {
                raw[i] = '+';
            }
        }
        return new String(raw);
    }

    /**
     * '=' counts as valid because both tables map it to 0, and any char at or above 256 counts as
     * invalid.
     */
    public static int countInvalid(final String data) {
        int count = 0;
        for (int i = 0; i < data.length(); i++) {
            final char theChar = data.charAt(i);
            if (theChar >= STANDARD_DECODE.length || STANDARD_DECODE[theChar] == -1 && URL_SAFE_DECODE[theChar] == -1) {
                count++;
            }
        }
        return count;
    }

    private static int standardDecode(final char c) {
        // Guards the table index: chars outside 0..255 return -1, the same as unmapped ones.
        return c < STANDARD_DECODE.length ? STANDARD_DECODE[c] : -1;
    }

    public static char[] encode(final byte[] data, final boolean isUrlSafe) {
        final int length = data != null ? data.length : 0;

        if (length == 0) {
            return new char[0];
        }

        final int encodedLength = encodedSize(length, isUrlSafe);

        final char[] out = new char[encodedLength];

        // Each block of 3 bytes yields four 6-bit values, each mapped to a character
        // of either the standard or the URL-safe alphabet.

        // The remainder value indicates how many bytes need to be handled after
        // the full blocks

        int remainder = length % 3;
        // When the length divides by 3, chunks is one more than the block count; otherwise it
        // rounds up. Either way the loop, which runs chunks - 1 times, covers exactly the full
        // 3-byte blocks. For 5 bytes: remainder 2, chunks (5 + 1) / 3 = 2, one block in the loop,
        // two bytes left over.
        int chunks = (length + (3 - remainder)) / 3;

        int rawIndex = 0, encodedIndex = 0;

        // Handle all of the chunk blocks of 3 source bytes
        for (int chunk = 0; chunk < chunks - 1; chunk++) {
            // Packs three unsigned bytes into a 24-bit value; the & 0xff stops negative bytes from
            // sign-extending into the higher bits.
            int rawData = (data[rawIndex++] & 0xff) << 16 | (data[rawIndex++] & 0xff) << 8 | (data[rawIndex++] & 0xff);

            if (isUrlSafe) {
                out[encodedIndex++] = URL_SAFE_ALPHABET[rawData >>> 18 & 0x3f];
                out[encodedIndex++] = URL_SAFE_ALPHABET[rawData >>> 12 & 0x3f];
                out[encodedIndex++] = URL_SAFE_ALPHABET[rawData >>> 6 & 0x3f];
                out[encodedIndex++] = URL_SAFE_ALPHABET[rawData & 0x3f];
            } else {
                out[encodedIndex++] = STANDARD_ALPHABET[rawData >>> 18 & 0x3f];
                out[encodedIndex++] = STANDARD_ALPHABET[rawData >>> 12 & 0x3f];
                out[encodedIndex++] = STANDARD_ALPHABET[rawData >>> 6 & 0x3f];
                out[encodedIndex++] = STANDARD_ALPHABET[rawData & 0x3f];
            }
        }

        // Handle the case of the final couple bytes
        int leftover = length - rawIndex;
        if (leftover == 0) {
            return out;
        }

        // The tail is packed into 18 bits: the first byte at bits 10-17 and the optional second
        // byte at bits 2-9, so bits 12-17, 6-11 and 0-5 give up to three characters. A single byte
        // 0xFF gives 0x3FC00, which yields sextets 63 and 48, so the standard output ends "/w==".
        int rawData = (data[rawIndex] & 0xff) << 10;
        if (leftover == 2) {
            rawData |= (data[++rawIndex] & 0xff) << 2;
        }

        // URL-safe output has no padding, so the tail fills the last 3 or 2 slots that encodedSize
        // reserved; the standard form always fills the last four, padding with '='.
        if (isUrlSafe) {
            if (leftover == 2) {
                out[encodedLength - 3] = URL_SAFE_ALPHABET[rawData >> 12];
                out[encodedLength - 2] = URL_SAFE_ALPHABET[rawData >>> 6 & 0x3f];
                out[encodedLength - 1] = URL_SAFE_ALPHABET[rawData & 0x3f];
            } else {
                out[encodedLength - 2] = URL_SAFE_ALPHABET[rawData >> 12];
                out[encodedLength - 1] = URL_SAFE_ALPHABET[rawData >>> 6 & 0x3f];
            }
        } else {
            out[encodedLength - 4] = STANDARD_ALPHABET[rawData >> 12];
            out[encodedLength - 3] = STANDARD_ALPHABET[rawData >>> 6 & 0x3f];
            out[encodedLength - 2] = leftover == 2 ? STANDARD_ALPHABET[rawData & 0x3f] : '=';
            out[encodedLength - 1] = '=';
        }

        return out;
    }

    public static String encodeToString(final byte[] data, final boolean isURLSafe) {
        return new String(encode(data, isURLSafe));
    }


    public static byte[] decode(final String base64encodedString) {
        if (base64encodedString == null || base64encodedString.isEmpty()) {
            return new byte[0];
        }

        final String normalizedEncodedStr = normalize(base64encodedString);
        final int length = normalizedEncodedStr.length();
        final int badCharacters = countInvalid(normalizedEncodedStr);
        final int length2 = length - badCharacters;

        // length2 counts only characters found in an alphabet, '=' included; if that count is not
        // a multiple of four, the result is an empty array.
        if (length2 % 4 != 0) {
            return new byte[0];
        }

        int padding = 0;

        // Walks back from the end while characters decode to 0 or -1 (padding, unknown characters,
        // or 'A') and counts only the '='; index 0 is never examined.
        for (int i = length; i > 1; i--) {
            if (standardDecode(normalizedEncodedStr.charAt(i - 1)) > 0) {
                break;
            }

            if (normalizedEncodedStr.charAt(i - 1) == '=') {
                padding++;
            }
        }

        // Each valid character carries 6 bits, and each padding character removes one whole byte:
        // "YQ==" gives 4 * 6 / 8 - 2 = 1 byte.
        int outputLength = (length2 * 6 >> 3) - padding;

        byte[] output = new byte[outputLength];

        int index = 0;
        int position = 0;

        while (index < outputLength) {
            int value = 0, i = 0;
            // Collect four valid sextets, skipping invalid characters
            for (; i < 4; i++) {
                // An invalid character decrements i so the same slot is tried with the next
                // character, while '=' decodes to 0 and fills its slot with zero bits.
                int quad = standardDecode(normalizedEncodedStr.charAt(position++));
                if (quad >= 0) {
                    value |= (quad << (18 - (i * 6)));
                } else {
                    i--;
                }
            }

            // Write up to three bytes from the collected sextets
            output[index++] = (byte) (value >> 16);

            // The checks against outputLength drop the zero bytes that padding sextets would
            // produce in the last group.
            if (index < outputLength) {
                output[index++] = (byte) (value >> 8);

                if (index < outputLength) {
                    output[index++] = (byte) (value);
                }
            }
        }

        return output;
    }
}
