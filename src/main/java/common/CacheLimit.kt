package common

/**
 * A limit of the stories SDK's cache, matched by its key alone (CacheLimitMatcher).
 */
class CacheLimit(@JvmField val key: String)
