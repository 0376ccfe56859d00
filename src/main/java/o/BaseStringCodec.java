/*
 * Abstract contract for encoding and decoding strings with a key; subclasses also turn text into
 * bytes.
 */
package o;

public abstract class BaseStringCodec {

    protected BaseStringCodec() {}

    public abstract String encode(final String plain, final String encodeKey);

    public abstract String decode(final String webData,final String decryptKey);

    protected  abstract byte[] toBytes(String encryptionText);

}
