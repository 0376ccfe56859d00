package com.fentavio.storyly.data.managers.cache

import common.CacheLimit

/**
 * This returns true when a cache limit has the same key as the held limit. It compares no other
 * fields.
 */
internal class CacheLimitMatcher(private val limit: CacheLimit) : Function1<CacheLimit, Boolean?> {
    override fun invoke(cacheLimit: CacheLimit): Boolean? {
        return cacheLimit.key == limit.key
    }
}
