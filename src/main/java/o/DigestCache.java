/*
 * Caches SHA-256 hex strings per CacheKey. getHash first checks a bounded LRU cache. On a miss,
 * computeHash borrows a MessageDigest from a thread-safe pool, hashes the key and returns the
 * digest to the pool. The cache is shared across threads and is guarded by its own monitor.
 */
package o;

import com.bumptech.glide.util.LruCache;
import com.bumptech.glide.util.Util;
import com.bumptech.glide.util.pool.FactoryPools;
import com.bumptech.glide.util.pool.StateVerifier;

import java.security.MessageDigest;

public class DigestCache {
    /**
     * The pool keeps at most 10 released digests; when it is empty, acquire builds a new one
     * through DigestPoolFactory.
     */
    private final androidx.core.util.Pools.Pool<PooledDigest> digestPool = FactoryPools.threadSafe(10, new DigestPoolFactory());
    private final LruCache<CacheKey, String> cache = new LruCache<>(1000L);

    static final class PooledDigest implements FactoryPools.Poolable {
        final MessageDigest digest;
        private final StateVerifier stateVerifier = StateVerifier.newInstance();

        PooledDigest(MessageDigest messageDigest) {
            this.digest = messageDigest;
        }

        @Override
        public StateVerifier getVerifier() {
            return this.stateVerifier;
        }
    }

    /**
     * The lock is not held while hashing, so concurrent misses on the same key may each compute
     * the value; the put runs on hits too.
     */
    public String getHash(CacheKey key) {
        String hash;
        synchronized (this.cache) {
            hash = this.cache.get(key);
        }
        if (hash == null) {
            hash = computeHash(key);
        }
        synchronized (this.cache) {
            this.cache.put(key, hash);
        }
        return hash;
    }

    private String computeHash(CacheKey key) {
        PooledDigest pooledDigest = Checks.checkNotNull(this.digestPool.acquire());
        try {
            key.updateDigest(pooledDigest.digest);
            return Util.sha256BytesToHex(pooledDigest.digest.digest());
        } finally {
            this.digestPool.release(pooledDigest);
        }
    }
}
