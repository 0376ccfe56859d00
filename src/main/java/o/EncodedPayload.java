/*
 * Holder that pairs a byte array with an integer kind; the array reference is stored as it is
 * passed in.
 */
package o;

public final class EncodedPayload {
    public final byte[] data;
    public final int kind;

    public EncodedPayload(byte[] data, int kind) {
        this.data = data;
        this.kind = kind;
    }
}
