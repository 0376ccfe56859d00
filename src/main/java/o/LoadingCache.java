package o;

import java.util.Map;
import java.util.concurrent.ExecutionException;

/**
 * A mapping from keys to values that can load values for its keys.
 *
 * @param <K> the type of keys maintained by this cache
 * @param <V> the type of mapped values
 */
public interface LoadingCache<K, V> extends com.google.common.cache.Cache<K, V>, com.google.common.base.Function<K, V> {

	/**
	 * Returns the value associated with {@code key} in this cache.
	 *
	 * @throws ExecutionException if the value could not be loaded.
	 */
	V get(K key) throws ExecutionException;

	/**
	 * Returns the value associated with {@code key} in this cache. Unlike {@link #get}, this
	 * method does not throw a checked exception.
	 */
	V getUnchecked(K key);

	/**
	 * Returns a map of the values associated with {@code keys} in this cache.
	 *
	 * @throws ExecutionException if the values could not be loaded.
	 */
	Map<K, V> getAll(Iterable<? extends K> keys) throws ExecutionException;

	/**
	 * Refreshes the value associated with {@code key}.
	 *
	 * @param key the key to refresh
	 */
	void refresh(K key);

	/**
	 * @deprecated use {@link #get} or {@link #getUnchecked} instead.
	 */
	@Override
	@Deprecated
	V apply(K key);
}
