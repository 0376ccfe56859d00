package com.sendbird.android.collection

import com.sendbird.android.message.BaseMessage
import com.sendbird.android.user.RestrictedUser
import com.sendbird.android.user.User

/**
 * Sealed, so a when over an EventDetail can be exhaustive without an else branch; cases without a
 * payload are singleton objects, and cases with data are data classes compared by value.
 */
internal sealed class EventDetail {
    /**
     * A singleton case with no payload.
     */
    object None: EventDetail()

    data class OnUserMuted(val restrictedUser: RestrictedUser): EventDetail()
    data class OnUserUnmuted(val user: User): EventDetail()
    data class OnUserBanned(val restrictedUser: RestrictedUser): EventDetail()
    data class OnUserUnbanned(val user: User): EventDetail()
    /**
     * The inviter may be null, and the invitees list lets one event name several users, or none if
     * it is empty.
     */
    data class OnUserReceivedInvitation(val inviter: User?, val invitees: List<User>): EventDetail()
    /**
     * A decline names exactly one invitee, and the inviter may still be null.
     */
    data class OnUserDeclinedInvitation(val inviter: User?, val invitee: User): EventDetail()

    data class OnUserJoined(val user: User) : EventDetail()
    data class OnUserLeft(val user: User) : EventDetail()

    object OnChannelChanged: EventDetail()

    object OnChannelFrozen: EventDetail()
    object OnChannelUnfrozen: EventDetail()

    object OnChannelDeleted: EventDetail()
    object OnChannelHidden: EventDetail()
    object ChannelRefresh : EventDetail()

    object OnPinnedMessageUpdated : EventDetail()
    object OnDeliveryStatusUpdated : EventDetail()
    object OnReadStatusUpdated : EventDetail()
    object OnTypingStatusUpdated : EventDetail()
    object OnChannelMemberCountChanged : EventDetail()

    object OnOperatorUpdated : EventDetail()

    data class OnMentionReceived(val message: BaseMessage) : EventDetail()

    /**
     * The created and updated cases carry key-to-value maps, while the deleted case carries only
     * the removed keys.
     */
    data class OnMetaDataCreated(val metaDataMap: Map<String, String>): EventDetail()
    data class OnMetaDataUpdated(val metaDataMap: Map<String, String>): EventDetail()
    data class OnMetaDataDeleted(val keys: List<String>): EventDetail()

    /**
     * These mirror the metadata cases but hold Int values instead of strings.
     */
    data class OnMetaCountersCreated(val metaCounterMap: Map<String, Int>): EventDetail()
    data class OnMetaCountersUpdated(val metaCounterMap: Map<String, Int>): EventDetail()
    data class OnMetaCountersDeleted(val keys: List<String>): EventDetail()

    object ChannelChangelogs : EventDetail()
}
