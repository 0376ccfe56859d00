/*
 * Stateless predicate that keeps only group channels whose isPublic flag is true.
 */
package com.sendbird.android.collection

import com.sendbird.android.channel.GroupChannel

internal object PublicChannelFilter : (GroupChannel) -> Boolean {
    override fun invoke(groupChannel: GroupChannel): Boolean = groupChannel.isPublic
}
