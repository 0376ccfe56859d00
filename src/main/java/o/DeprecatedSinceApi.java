/*
 * Instance wrapper that delegates text encoding and decoding of bytes to static Codec methods.
 */
package o;

public class DeprecatedSinceApi {
    public String encode(byte[] bytes) {
        return Codec.encode(bytes);
    }

    public byte[] decode(String text) {
        return Codec.decode(text);
    }
}
