/*
 * Declares the chat feature's contract to the rest of the app: group creation, update and sharing,
 * report and ban queries over GraphQL, image compression, connection and push registration, and
 * streams of channel, message, typing, reaction and network events as RxJava Observables. Nearly
 * every member is abstract. Only the CustomEvent and AnalyticsEvent overloads of trackChatEvents
 * have bodies, and both turn their input into a NewEvents and pass it to the abstract NewEvents
 * overload. An implementer therefore writes just that one tracking method.
 */
package com.app.dream11.chat.interfaces

import com.apollographql.apollo.api.Response
import com.app.dream11.chat.ConnectionEvent
import com.app.dream11.chat.GroupMessageEvent
import com.app.dream11.chat.GroupTypingEvent
import com.app.dream11.chat.ISendbirdDataExtractor
import com.app.dream11.chat.MessageReactionEvent
import com.app.dream11.chat.groups.ChannelData
import com.app.dream11.core.service.PermissionEnum
import com.app.dream11.core.service.graphql.api.Social.GetMappedChatOfContestQuery
import com.app.dream11.core.service.graphql.api.Social.GetReportAbuseReasonsQuery
import com.app.dream11.core.service.graphql.api.Social.chat.IsUserBannedFromChatQuery
import com.app.dream11.core.service.graphql.api.Social.chat.ReportMessageMutation
import com.app.dream11.core.service.graphql.api.type.EntityType
import com.app.dream11.model.NewEvents
import app.AnalyticsEvent
import com.sendbird.android.collection.GroupChannelCollection
import io.reactivex.Observable
import o.ChatFeatureModule
import o.CustomEvent
import org.json.JSONException
import java.io.File

interface IChatFeature {

    fun getFeature(): ChatFeatureModule

    fun getRequestFailedErrorCode(): Int

    fun getFloodProtectionErrorCode(): Int

    fun getCommunityGuidelinesUrl(): String

    fun getGroupLeaderboardUrl(): String

    @Throws(JSONException::class)
    fun requestGroupCreate(
        groupName: String,
        groupDescription: String?,
        groupImageUri: String?,
        customType: String
    ): Observable<IChatChannel>

    @Throws(JSONException::class)
    fun requestGroupUpdate(
        groupId: String,
        name: String?,
        imageUrl: String?,
        description: String?
    ): Observable<Boolean>

    fun copyGroupInfo(groupId: String)

    fun shareGroupInfo(groupId: String)

    fun shareGroupOnWhatsApp(groupId: String): Observable<Boolean>

    fun getAckTimeoutErrorCode(): Int

    fun getResourceNotFoundErrorCode(): Int

    /**
     * The return type is nullable, so an implementation may give null instead of an Observable and
     * callers must check before subscribing; getMessageReportReasonListing works the same way.
     */
    fun getReportProfileReasonListing(
    ): Observable<Response<GetReportAbuseReasonsQuery.Data>>?

    fun getMessageReportReasonListing(
        entityType: EntityType
    ): Observable<Response<GetReportAbuseReasonsQuery.Data>>?

    fun reportAbuseMessage(
        reportedUserId: Int,
        reporterUserId: Int,
        messageId: String,
        renderingId: String,
        reason: String,
        reactionEntityType: String,
    ): Observable<Response<ReportMessageMutation.Data>>

    fun getMappedChatForContest(contestId: String): Observable<GetMappedChatOfContestQuery.Data>

    fun requestStoragePermission(): Observable<PermissionEnum>

    fun compressImage(
        filePath: String,
        maxWidht: Int,
        maxHeight: Int,
    ): Observable<File>

    fun deleteCompressedFile(filePath: String): Boolean

    fun showToastAtCenterOfScreen(message: String)

    fun trackChatListLoadedEvent(
        listId: String,
        listSize: Int,
    )

    /**
     * This return is also nullable, so callers must handle null before subscribing.
     */
    fun getUnreadCountOfAGroup(groupId: String): Observable<Int>?

    fun getUserBanTime(): Long

    fun isReportMessageEnableInDM(): Boolean

    fun isUserBannedFromChat(): Observable<IsUserBannedFromChatQuery.Data>

    /**
     * Common interfaces
     */

    fun connectChat(): Observable<IChatUser>

    /**
     * The default of false is fixed here, because Kotlin overrides may not declare their own
     * default values; a call with no argument passes false.
     */
    fun disconnectChat(isLogout: Boolean = false)

    // Subscribe to changes in channel state
    fun subscribeChannelEvents(): Observable<ChannelData>

    fun subscribeMessageEvents(): Observable<GroupMessageEvent>

    // Subscribe to changes in typing event
    fun subscribeTypingEvent(): Observable<GroupTypingEvent>

    // Subscribe to Message Reaction event
    fun subscribeMessageReactionEvent(): Observable<MessageReactionEvent>

    /**
     * Unlike the Observable-based queries, this returns a Sendbird GroupChannelCollection
     * directly, as getChatRequestListQuery does.
     */
    fun getChatListQuery(numberOfGroupsPerLoad: Int): GroupChannelCollection

    fun getChatRequestListQuery(): GroupChannelCollection

    // Get the latest details of a group
    fun getGroupById(groupId: String): Observable<IChatChannel>

    /**
     * Unlike getGroupById, this is keyed by channel URL.
     */
    fun getGroupChannelById(channelUrl: String): Observable<IGroupChatChannel>

    // Fetch one to one channel
    fun getOneOnChannelById(userId: String): Observable<IOneToOneChatChannel>

    fun getGroupInviteLink(groupId: String): String

    /** The group's invite link, for the share screens. */
    fun getGroupUrl(groupId: String): String

    fun subscribeNetworkConnectionEventHandler(): Observable<ConnectionEvent>

    fun getSendBirdDataExtractor(): ISendbirdDataExtractor

    fun registerForPush(token: String): Observable<Boolean>

    fun isNotificationTokenRegistered(): Boolean

    fun logoutFromChat(): Observable<Boolean>

    fun isConnected(): Boolean

    /**
     * This is the one tracking method an implementation must supply; both overloads below build a
     * NewEvents and end here.
     */
    fun trackChatEvents(event: NewEvents)

    fun trackChatEvents(event: CustomEvent) {
        // Every key of the CustomEvent's properties is copied, with its value, into a NewEvents
        // named after the event's eventName.
        val newEvents = NewEvents(event.eventName)
        event.properties.keys().forEach { key -> newEvents.addProperty(key, event.properties.get(key)) }
        trackChatEvents(newEvents)
    }

    /**
     * The typed analytics events of the chat screens, tracked as the NewEvents their properties
     * make: the "eventName" property names it.
     */
    fun trackChatEvents(event: AnalyticsEvent) {
        val properties = event.properties
        // For example, properties {eventName: "chat_open", groupId: 5} give a NewEvents named
        // chat_open that carries only groupId; if eventName is missing or null, the event's class
        // simple name is used instead.
        val newEvents = NewEvents(properties["eventName"]?.toString() ?: event.javaClass.simpleName)
        // eventName is filtered out so that it is not also sent as an ordinary property.
        properties.filterKeys { it != "eventName" }.forEach { (key, value) -> newEvents.addProperty(key, value) }
        trackChatEvents(newEvents)
    }
}
