/*
 * Tells the stored collection that a group channel was deleted, tagging the event as coming from a
 * channel changelog and passing the channel's URL.
 */
package com.sendbird.android.collection

import com.sendbird.android.channel.GroupChannel

internal class ChannelDeletedNotifier(
    private val collection: BaseMessageCollection,
    private val groupChannel: GroupChannel,
) : (BaseMessageCollection) -> Unit {

    override fun invoke(it: BaseMessageCollection) {
        collection.notifyChannelDeleted(CollectionEventSource.CHANNEL_CHANGELOG, EventDetail.ChannelChangelogs, groupChannel.url)
    }
}
