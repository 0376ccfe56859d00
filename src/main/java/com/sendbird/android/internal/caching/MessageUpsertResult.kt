package com.sendbird.android.internal.caching

/**
 * The outcome of writing a local message to the cache, as the SDK tells its collections. Written
 * from the copy's handlers, which pass it on without reading it.
 */
class MessageUpsertResult internal constructor()
