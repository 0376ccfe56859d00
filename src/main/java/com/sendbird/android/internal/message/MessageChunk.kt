package com.sendbird.android.internal.message

/**
 * The span of a channel's messages that the local cache holds without a gap, from the oldest to the
 * latest message's timestamp; [prevSyncDone] is set once nothing older remains on the server.
 */
data class MessageChunk(val oldestTs: Long, val latestTs: Long, val prevSyncDone: Boolean = false)
