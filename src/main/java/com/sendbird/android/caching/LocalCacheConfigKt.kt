/*
 * Returns a new config with maxSize raised to at least 64 and any unusable custom clear order
 * replaced; the receiver is left unchanged.
 */
@file:JvmName("LocalCacheConfigKt")

package com.sendbird.android.caching

import com.sendbird.android.internal.log.Logger
import kotlin.math.max

private const val MIN_MAX_CHANNEL_COUNT = 64

internal fun LocalCacheConfig.copyWithValidation(): LocalCacheConfig {
    // For example, maxSize 10 becomes 64, while 300 stays 300.
    val verifiedMaxSize = max(maxSize, MIN_MAX_CHANNEL_COUNT.toLong())

    // With CUSTOM but no comparator set, the default accessed-at order is used instead.
    return if (clearOrder == CachedDataClearOrder.CUSTOM && customClearOrderComparator == null) {
        Logger.w("LocalCacheConfig.clearOrder is set to 'custom', but the LocalCacheConfig.customClearOrderComparator was not set. SDK will use default clearOrder.")
        copy(
            maxSize = verifiedMaxSize,
            clearOrder = CachedDataClearOrder.MESSAGE_COLLECTION_ACCESSED_AT,
            customClearOrderComparator = null
        )
    } else {
        copy(
            maxSize = verifiedMaxSize
        )
    }
}
