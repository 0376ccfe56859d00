package o;

/** A running digest: bytes go in through update, digest gives the hash (o.MessageDigestFactory makes one). */
public interface DigestAccumulator {
    byte[] digest();

    void update(byte[] input, int offset, int length);
}
