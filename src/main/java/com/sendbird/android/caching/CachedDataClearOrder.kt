package com.sendbird.android.caching

/** The order in which the local cache drops channels when it grows past its size. */
enum class CachedDataClearOrder {
    /** The channels whose message collections were opened longest ago go first. */
    MESSAGE_COLLECTION_ACCESSED_AT,

    /** The order of LocalCacheConfig.customClearOrderComparator. */
    CUSTOM,
}
