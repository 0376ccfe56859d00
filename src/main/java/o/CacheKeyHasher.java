package o;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Names a cache entry after its key: the SHA-256 of the bytes the key adds to the digest, in
 * lower-case hex, which is safe as a file name.
 */
final class CacheKeyHasher {
    private static final char[] HEX = "0123456789abcdef".toCharArray();

    String hashKey(CacheKey key) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            key.updateDigest(digest);
            byte[] bytes = digest.digest();
            char[] out = new char[bytes.length * 2];
            for (int i = 0; i < bytes.length; i++) {
                int value = bytes[i] & 0xFF;
                out[i * 2] = HEX[value >>> 4];
                out[i * 2 + 1] = HEX[value & 0x0F];
            }
            return new String(out);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
