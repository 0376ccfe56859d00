/*
 * Builds the chat window's analytics events from plain values and hands each one to the given
 * AnalyticsFeature. trackImageUploadInitiated and trackChatPushEnabled wrap their values in the
 * app's typed event classes and call trackEvent on the feature directly. trackChatPushDisabled and
 * trackSendMessageCtaClicked go through the private track, which passes an event name and
 * key-value pairs to ChatEventSender.track, so any null value there is dropped rather than sent.
 * Each method is @JvmStatic, so Java callers reach it without the object instance.
 */
package analytics

import app.AdminFlag
import app.ChannelCustomType
import app.ChannelMemberCount
import app.ChannelType
import app.ChannelUrl
import app.ChatImageUploadInitiatedEvent
import app.EventSource
import app.GroupUnmuted
import app.ImageSource
import app.IsAdmin
import app.MemberCount
import app.UserRef
import internal.OtherUserId

/** The chat window's analytics events that its helper's actions track, by their properties. */
object ChatAnalytics {

    /**
     * Forwards to ChatEventSender.track, spreading the pairs back into its vararg. The untyped
     * events of this object take this path under the name given, and a pair with a null value adds
     * nothing.
     */
    private fun track(feature: AnalyticsFeature, eventName: String, vararg properties: Pair<String, Any?>) =
        ChatEventSender.track(feature, eventName, *properties)

    /** ChatImageUploadInitiated. */
    @JvmStatic
    fun trackImageUploadInitiated(
        feature: AnalyticsFeature, type: String, memberCount: Int, channelUrl: String, isAdmin: Boolean,
        userId: Long, source: String
    ) = feature.trackEvent(
        ChatImageUploadInitiatedEvent(
            ChannelUrl(channelUrl), ChannelCustomType(type), ChannelMemberCount(memberCount), IsAdmin(isAdmin),
            OtherUserId(userId.toString()), EventSource(source)
        )
    )

    /** GroupUnmuted: the chat's notifications turned on. */
    @JvmStatic
    fun trackChatPushEnabled(
        feature: AnalyticsFeature, channelType: String, memberCount: Int, channelUrl: String, isAdmin: Boolean,
        origin: String, userId: Long?
    ) = feature.trackEvent(
        GroupUnmuted(
            ChannelUrl(channelUrl), ChannelType(channelType), MemberCount(memberCount), AdminFlag(isAdmin),
            userId?.let { UserRef(it.toString()) }, ImageSource(origin)
        )
    )

    /**
     * ChatPushDisabled takes the same inputs as trackChatPushEnabled but sends them untyped, under
     * keys such as channel_custom_type and other_user_id. A null userId is left out: 42 adds
     * other_user_id = 42, while null adds no such key.
     */
    @JvmStatic
    fun trackChatPushDisabled(
        feature: AnalyticsFeature, channelType: String, memberCount: Int, channelUrl: String, isAdmin: Boolean,
        origin: String, userId: Long?
    ) = track(
        feature, "ChatPushDisabled", "channel_custom_type" to channelType, "channel_member_count" to memberCount,
        "channelUrl" to channelUrl, "isAdmin" to isAdmin, "origin" to origin, "other_user_id" to userId
    )

    /**
     * SendMessageCtaClicked: memberCount, channelUrl, isAdmin, source and type are left out of the
     * event when null, and the other arguments always go. userId goes as a Long under
     * other_user_id, not as a string as in the typed events.
     */
    @JvmStatic
    fun trackSendMessageCtaClicked(
        feature: AnalyticsFeature, origin: String, section: String, userId: Long, memberCount: Int?,
        channelUrl: String?, isAdmin: Boolean?, destination: String, source: String?, connection: String,
        event: String, animation_type: String, type: String?
    ) = track(
        feature, "SendMessageCtaClicked", "origin" to origin, "section" to section, "other_user_id" to userId,
        "channel_member_count" to memberCount, "channelUrl" to channelUrl, "isAdmin" to isAdmin,
        "destination" to destination, "source" to source, "connection" to connection, "event" to event,
        "animation_type" to animation_type, "channel_custom_type" to type
    )
}
