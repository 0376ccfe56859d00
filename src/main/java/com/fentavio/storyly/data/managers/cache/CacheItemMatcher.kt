package com.fentavio.storyly.data.managers.cache

import common.CacheItem

/**
 * This returns true when a cache item has the same key as the held item. It compares no other
 * fields.
 */
internal class CacheItemMatcher(private val item: CacheItem) : Function1<CacheItem, Boolean?> {
    override fun invoke(cacheItem: CacheItem): Boolean? {
        return cacheItem.key == item.key
    }
}
