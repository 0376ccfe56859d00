package common

import analytics.AnalyticsFeature
import app.ChannelCount
import app.EventSource
import app.LeagueId
import app.RoundStatus
import o.GroupCount
import o.GroupCreationInitiatedAttributes

/** The chat list's tracking of a group or a one-to-one chat being started. */
object ChatTrackingHelper {

    /** A group is being created from the given screen, with this many chats and groups listed. */
    @JvmStatic
    fun trackGroupCreationInitiated(
        feature: AnalyticsFeature,
        source: String,
        leagueId: String? = null,
        roundStatus: String? = null,
        noOfGroups: Int,
        noOfChannels: Int
    ) {
        feature.trackEvent(
            GroupCreationInitiatedAttributes(
                leagueId?.let { LeagueId(it) }, ChannelCount(noOfChannels), GroupCount(noOfGroups),
                roundStatus?.let { RoundStatus(it) }, EventSource(source)
            )
        )
    }

    /** A one-to-one chat is being started from the given screen, with this many chats listed. */
    @JvmStatic
    fun trackStartDmInitiated(feature: AnalyticsFeature, source: String, chatListSize: Int) {
        feature.trackEvent(StartDmInitiatedEvent(analytics.Source(source), ChatListSizeProperty(chatListSize)))
    }
}
