package o;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;

/**
 * The id that a certificate-transparency log goes by: the SHA-256 hash of its DER-encoded public
 * key (LogServer keeps it as its encoded key).
 */
public final class KeyEncoding {
    private KeyEncoding() {
    }

    public static byte[] encode(PublicKey key) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(key.getEncoded());
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
