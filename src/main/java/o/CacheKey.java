package o;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * A key of a cache entry: it adds its bytes (strings in CHARSET) to the digest that names the entry.
 */
public interface CacheKey {
    Charset CHARSET = Charset.forName("UTF-8");

    void updateDigest(MessageDigest messageDigest);
}
