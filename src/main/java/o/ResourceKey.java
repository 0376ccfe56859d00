package o;

/**
 * Fresco's cache key, for a resource in the disk cache.
 */
public interface ResourceKey extends com.facebook.cache.common.CacheKey {
}
