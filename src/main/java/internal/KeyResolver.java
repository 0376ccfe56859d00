/*
 * Supplies normalized-cache keys for Apollo operations. The static of() goes through Factory.of,
 * which ignores the operation and returns the one ROOT key, while subclasses provide the query and
 * target keys.
 */
package internal;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.cache.normalized.CacheKey;

public abstract class KeyResolver {
    public static final Factory Factory = new Factory((byte) 0);
    /**
     * This key is built once when the class loads, so root() returns the same instance on every
     * call.
     */
    private static final CacheKey ROOT = new CacheKey("QUERY_ROOT");

    public abstract CacheKey getQuery();

    public abstract CacheKey getTarget();

    public static final CacheKey root() {
        return ROOT;
    }

    public static final CacheKey of(Operation<?, ?, ?> operation) {
        return Factory.of(operation);
    }

    public static final class Factory {
        private Factory() {
        }

        /**
         * The byte argument is not read. This constructor only lets the static Factory field be
         * created from outside the private constructor.
         */
        public Factory(byte b) {
            this();
        }

        // Every operation resolves to the shared root key.
        public static CacheKey of(Operation<?, ?, ?> operation) {
            return KeyResolver.root();
        }
    }
}
