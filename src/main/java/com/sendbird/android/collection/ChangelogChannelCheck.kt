/*
 * Reacts to a group channel's changelog for a collection. If the user has left the channel, it is
 * reported as deleted through runOnThreadOption. Otherwise the collection refreshes the channel,
 * requests changelogs, checks for a huge gap and, if flagged, confirms whether earlier messages
 * exist.
 */
package com.sendbird.android.collection

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.utils.runOnThreadOption
import com.sendbird.android.user.MemberState

internal class ChangelogChannelCheck(
    private val collection: BaseMessageCollection,
) : (GroupChannel) -> Unit {

    override fun invoke(groupChannel: GroupChannel) {
        Logger.dev(">> ${collection.className}::checkChanges(), memberState: ${groupChannel.myMemberState}, unsafe: ${collection.isDirtyHasPrevious}")
        // A channel the current user is no longer joined to is reported as deleted.
        if (groupChannel.myMemberState != MemberState.JOINED) {
            runOnThreadOption(collection, ChannelDeletedNotifier(collection, groupChannel))
        } else {
            // Unlike the deletion path, these steps run directly rather than through
            // runOnThreadOption.
            collection.refreshChannel(CollectionEventSource.CHANNEL_CHANGELOG, EventDetail.ChannelChangelogs)
            collection.requestChangeLogs()
            collection.internalCheckHugeGapAndFillGap()
            if (collection.isDirtyHasPrevious) {
                collection.confirmHasPrevious()
            }
        }
    }
}
