/*
 * Helpers that judge from message timestamps whether a message list needs more loading.
 * shouldFillMore builds an inclusive createdAt range from the oldest and latest helpers. Those
 * helpers read only the first and last elements, so their results are correct only for lists
 * sorted by createdAt, in either direction.
 */
package com.sendbird.android.collection

import com.sendbird.android.internal.log.Logger
import com.sendbird.android.message.BaseMessage

import kotlin.math.max
import kotlin.math.min

// More messages are needed unless the list is short or endTs lies within its timestamp range.
internal fun List<BaseMessage>.shouldFillMore(requestLimit: Int = 100, endTs: Long): Boolean {
    Logger.dev("BaseMessageCollection::shouldFillMore(). list size=$size, requestLimit: $requestLimit, endTs=$endTs")

    if (size < requestLimit) {
        return false
    }

    val range = tsRangeIfSorted()
    val oldest = range.first
    // Example: with first createdAt 1000, last 5000 and endTs 3000, this is true and the function
    // returns false; with endTs 6000 it returns true.
    val containsIntersection = endTs <= range.last && oldest <= endTs
    return !containsIntersection
}

internal fun Collection<BaseMessage>.getOldestTsIfSorted(): Long {
    Logger.dev("getOldestTs(). size: $size")

    if (isEmpty()) {
        // Empty input gives Long.MAX_VALUE here and 0 from getLatestTsIfSorted, so a range built
        // from them is empty.
        return Long.MAX_VALUE
    }

    val (firstMessage, lastMessage) = run { first() to last() }

    Logger.dev("getOldest(). firstMessage: [${firstMessage.messageId}/${firstMessage.createdAt}], " +
            "lastMessage: [${lastMessage.messageId}/${lastMessage.createdAt}]")

    return min(firstMessage.createdAt, lastMessage.createdAt)
}

internal fun Collection<BaseMessage>.getLatestTsIfSorted(): Long {
    Logger.dev("getLatestTs(). size: $size")

    if (isEmpty()) {
        return 0L
    }

    val (firstMessage, lastMessage) = run { first() to last() }

    Logger.dev("getLatestTs(). firstMessage: [${firstMessage.messageId}/${firstMessage.createdAt}], " +
            "lastMessage: [${lastMessage.messageId}/${lastMessage.createdAt}]")

    return max(firstMessage.createdAt, lastMessage.createdAt)
}

private fun Collection<BaseMessage>.tsRangeIfSorted(): LongRange {
    return LongRange(getOldestTsIfSorted(), getLatestTsIfSorted())
}
