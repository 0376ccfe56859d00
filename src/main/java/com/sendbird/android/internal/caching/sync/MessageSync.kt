package com.sendbird.android.internal.caching.sync

/**
 * The SDK's sync of a channel's messages with the local cache; here only the direction in time that
 * a sync step fetches in.
 */
internal abstract class MessageSync {
    enum class Direction { PREV, NEXT }
}
