/*
 * Holds two unrelated helpers. One XORs a buffer's bytes in place with a repeating key, and the
 * other checks numeric close codes against allowed and reserved ranges.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

public final class XorCipher {
    public static final XorCipher INSTANCE = new XorCipher();

    private XorCipher() {
    }

    // XORs every byte the cursor walks over with the repeating key, in place.
    public static final void apply(okio.Buffer.UnsafeCursor cursor, byte[] key) throws Throwable {
        int i;
        Intrinsics.checkNotNullParameter(cursor, "cursor");
        Intrinsics.checkNotNullParameter(key, "key");
        int length = key.length;
        // The key index carries across segments: with a 3-byte key and a 4-byte first segment, the
        // next segment starts at key[1]. An empty key throws ArithmeticException at the modulo.
        int i2 = 0;
        // The segment the cursor is already on is processed before next() advances, and -1 ends
        // the walk.
        do {
            byte[] data = cursor.data;
            i = cursor.start;
            int i3 = cursor.end;
            if (data != null) {
                while (i < i3) {
                    i2 = i2 % length;
                    data[i] = (byte) (data[i] ^ key[i2]);
                    i2++;
                    i++;
                }
            }
        } while (cursor.next() != -1);
    }
    public static final String reservedCodeMessage(int code) {
        // E.g. 1000 gives null, 1005 and 2000 are reserved, and 999 and 5000 are out of range.
        if (1000 <= code && 4999 >= code) {
            return (1004 <= code && 1006 >= code) || (1015 <= code && 2999 >= code) ? "Code " + code + " is reserved and may not be used." : null;
        }
        return "Code must be in range [1000,5000): " + code;
    }
    public static final void checkCloseCode(int code) {
        String reservedCodeMessage = reservedCodeMessage(code);
        if (!(reservedCodeMessage == null)) {
            Intrinsics.checkNotNull(reservedCodeMessage);
            throw new IllegalArgumentException(reservedCodeMessage.toString());
        }
    }
}
