/*
 * Pool factory for DigestCache: each create call builds a fresh PooledDigest around a new SHA-256
 * MessageDigest, rethrowing an unavailable-algorithm error as an unchecked RuntimeException.
 */
package o;

import com.bumptech.glide.util.pool.FactoryPools;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

class DigestPoolFactory implements FactoryPools.Factory {
    DigestPoolFactory() {
    }

    @Override
    public Object create() {
        return createDigest();
    }

    public DigestCache.PooledDigest createDigest() {
        try {
            return new DigestCache.PooledDigest(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }
}
