package com.sendbird.android.internal.caching

/**
 * The outcome of writing a local message to the cache, as the SDK tells its collections.
 */
class MessageUpsertResult internal constructor()
