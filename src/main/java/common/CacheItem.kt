package common

/**
 * An entry of the stories SDK's cache, matched by its key alone (CacheItemMatcher).
 */
class CacheItem(@JvmField val key: String)
