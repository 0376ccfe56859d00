package common;

import com.google.common.collect.ImmutableMap;

import java.util.concurrent.ExecutionException;

public interface LoaderCache<K, V> extends BaseCache<K, V>, ValueFunction<K, V> {
    V get(K key) throws ExecutionException;

    V getUnchecked(K key);

    ImmutableMap<K, V> getAll(Iterable<? extends K> keys) throws ExecutionException;

    /**
     * This is deprecated here; callers use get, which declares ExecutionException, or
     * getUnchecked.
     */
    @Override
    @Deprecated
    V apply(K key);

    void refresh(K key);
}
