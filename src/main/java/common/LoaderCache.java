/*
 * Joins a Guava Cache with a Guava Function, so one object can serve as a key-value cache and also
 * be applied as a function from key to value.
 */
package common;

import com.google.common.base.Function;
import com.google.common.cache.Cache;
import com.google.common.collect.ImmutableMap;

import java.util.concurrent.ExecutionException;

public interface LoaderCache<K, V> extends Cache<K, V>, Function<K, V> {
    V get(K key) throws ExecutionException;

    V getUnchecked(K key);

    ImmutableMap<K, V> getAll(Iterable<? extends K> keys) throws ExecutionException;

    @Override
    @Deprecated
    V apply(K key);

    void refresh(K key);
}
