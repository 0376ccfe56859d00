/*
 * Holds a fixed 512-entry int table filled once at class load from a string's ISO-8859-1 bytes,
 * read as big-endian ints; lookup returns the entry at an index from 0 to 511.
 */
package o;

import java.nio.ByteBuffer;

final class LookupTable {

    private static final int[] TABLE;

    static {
        int[] values = new int[512];

        int[] decoded = new int[512];

        try {
            ByteBuffer.wrap("".getBytes("ISO-8859-1")).asIntBuffer().get(decoded, 0, 512);
            System.arraycopy(decoded, 0, values, 0, 512);

            TABLE = values;
        } catch (Throwable e) {
            // Any failure during loading propagates as-is from the initializer.
            throw rethrow(e);
        }
    }

    static int lookup(int index) {
        return TABLE[index];
    }

    // Throws the given throwable unchanged without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
