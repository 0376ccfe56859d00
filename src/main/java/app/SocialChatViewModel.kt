/*
 * Collects the operations a chat and social screen needs and routes nearly all of them through the
 * provider's HTTP client to GraphQL-typed chat API calls, handing each Observable back to the
 * caller. Follow, unfollow, block, unblock and unblock-and-follow also publish a connection-status
 * message into the injected message pool whenever a status comes back, so other listeners see the
 * new relationship. Remote flags and strings come from appService, and small display counters live
 * in local preferences. Group selection and a pending value are kept in memory on this instance
 * until a caller changes them.
 */
package app

import com.app.dream11.chat.getChatReactionMap
import com.app.dream11.core.event.EventType
import com.app.dream11.core.service.graphql.api.Social.CanCreateRecurringContestsQuery
import com.app.dream11.core.service.graphql.api.Social.chat.ChannelAndConnectionInfoQuery
import com.app.dream11.core.service.graphql.api.Social.chat.ChannelCardDataQuery
import com.app.dream11.core.service.graphql.api.Social.chat.DMChatCardDataQuery
import com.app.dream11.core.service.graphql.api.Social.chat.DeclineAndBlockRequestMutation
import com.app.dream11.core.service.graphql.api.Social.chat.ExitChannelMutation
import com.app.dream11.core.service.graphql.api.Social.chat.GetOpponentInformationForChatWindowQuery
import com.app.dream11.core.service.graphql.api.Social.chat.GetSearchQuery
import com.app.dream11.core.service.graphql.api.Social.chat.GetUserStatusQuery
import com.app.dream11.core.service.graphql.api.Social.chat.GlRanksQuery
import com.app.dream11.core.service.graphql.api.Social.chat.MakeGroupAdminMutation
import com.app.dream11.core.service.graphql.api.Social.chat.MessageRequestCountQuery
import com.app.dream11.core.service.graphql.api.Social.chat.ReactionUserDetailsQuery
import com.app.dream11.core.service.graphql.api.Social.chat.RemoveAdminFromGroupMutation
import com.app.dream11.core.service.graphql.api.Social.chat.UpdateUserStatusMutation
import com.app.dream11.core.service.graphql.api.Social.recommendedprofile.GetRecommendedProfileQuery
import com.app.dream11.core.service.graphql.api.privacyscreen.BlockMutation
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import com.app.dream11.core.service.graphql.api.type.ScreenEnum
import com.app.dream11.core.service.graphql.api.type.SearchTag
import com.app.dream11.core.service.graphql.api.type.StatusType
import com.app.dream11.model.ErrorModel
import com.app.dream11.model.FeatureUpdate
import com.app.dream11.model.IAppDataProvider
import com.app.dream11.model.NewEvents
import com.app.dream11.social.SocialHelper
import java.util.concurrent.Callable
import io.reactivex.Observable
import com.apollographql.apollo.api.Response
import com.app.dream11.core.factory.ServiceFactory
import common.BaseFeature as BaseViewModel
import common.Device
import common.PrefKeys
import javax.inject.Inject
import o.FollowStatusData
import o.FollowUnfollowStatus as ConnectionStatusUpdated
import common.MessagePool as EventSubject
import o.NotifyEvent as PoolMessage
import o.Reaction as ReactionItem
import o.ServiceProvider
import o.appService
import o.CollectionFunctions

/**
 * Receives its service provider, app data provider and message pool by injection; the provider
 * supplies both the HTTP client and appService, and the data provider supplies the device.
 */
class SocialChatViewModel @Inject constructor(
    provider: ServiceProvider,
    val mDataProvider: IAppDataProvider,
    private val messagePool: EventSubject<PoolMessage>
) :
    BaseViewModel(mDataProvider, provider) {

    /**
     * Every chat API call below goes through chatApi() on this client.
     */
    private val httpClient = provider.httpClient

    private val device: Device = mDataProvider.device

    /**
     * A profile counts as the user's own only when its id equals the user id saved in preferences.
     */
    override fun isSelfProfile(userId: Int) =
        userId == LocalStore.preferences.getUserId()

    /**
     * Stays true while the stored counter is 0 or 1, so it turns false after the second
     * incrementCounterOne call.
     */
    fun shouldShowNewGlTag(): Boolean {
        return LocalStore.preferences.getInt(PrefKeys.COUNTER_ONE, 0) < 2
    }

    /**
     * Reads, adds one and writes back; with no stored value the default of 0 makes the first call
     * store 1.
     */
    fun incrementCounterOne() {
        val count = LocalStore.preferences.getInt(PrefKeys.COUNTER_ONE, 0)
        LocalStore.preferences.setInt(PrefKeys.COUNTER_ONE, count + 1)
    }

    fun incrementCounterTwo() {
        val count = LocalStore.preferences.getInt(PrefKeys.COUNTER_TWO, 0)
        LocalStore.preferences.setInt(PrefKeys.COUNTER_TWO, count + 1)
    }

    /**
     * True only until the first incrementCounterTwo call stores 1.
     */
    fun isCounterTwoBelowOne(): Boolean {
        return LocalStore.preferences.getInt(PrefKeys.COUNTER_TWO, 0) < 1
    }


    /**
     * Uses its own preference key, separate from both counters above, and defaults to 0.
     */
    fun getNewGlTagCount(): Int =
        LocalStore.preferences.getInt("should_show_new_gl_tag", 0)

    fun setNewGlTagCount(count: Int) {
        LocalStore.preferences.setInt("should_show_new_gl_tag", count)
    }

    fun isTeamShareEnabled() =
        appService.getBoolean("team_share_enabled")

    fun isSendbirdInitialised() =
        appService.getBoolean("can_sendbird_SDKInitialised")

    /**
     * FOLLOWING or BOTH leads to an unfollow, and FOLLOW or NOT_CONNECTED to a follow; any other
     * status emits an ErrorModel error without making a network call.
     */
    fun followByStatus(
        connectionStatus: SocialHelper.ConnectionStatus,
        guuid: String
    ): Observable<ResponseData> {
        return when (connectionStatus) {
            SocialHelper.ConnectionStatus.FOLLOWING, SocialHelper.ConnectionStatus.BOTH -> unFollow(guuid)
            SocialHelper.ConnectionStatus.FOLLOW, SocialHelper.ConnectionStatus.NOT_CONNECTED -> follow(guuid)
            else -> Observable.error(ErrorModel())
        }
    }

    /**
     * Pairs the user guid with the status's raw string so subscribers to the pool can match the
     * change to that user.
     */
    fun updateConnectionStatus(connectionStatus: MyConnectionStatus, userGuid: String) {
        messagePool.publish(ConnectionStatusUpdated(FollowStatusData(userGuid, connectionStatus.rawValue)))
    }

    /**
     * Turns each response into one ResponseData, whose message and status stay null when the
     * response carries no follow data.
     */
    fun follow(guuid: String): Observable<ResponseData> {
        return httpClient.chatApi().follow(guuid).flatMap {
            Observable.just(ResponseData().apply {
                message = it.data?.follow?.responseMessage
                status = it.data?.follow?.status
            })
        }.doOnNext {
            it.status?.also {
                updateConnectionStatus(it, guuid)
            }
            postRelationshipStatusChanged()
        }
    }

    /**
     * Mirrors follow, reading the unFollow field of the response instead.
     */
    fun unFollow(guuid: String): Observable<ResponseData> {
        return httpClient.chatApi().unfollow(guuid).flatMap {
            Observable.just(ResponseData().apply {
                message = it.data?.unFollow?.responseMessage
                status = it.data?.unFollow?.status
            })
        }.doOnNext {
            it.status?.also {
                updateConnectionStatus(it, guuid)
            }
            postRelationshipStatusChanged()
        }
    }

    fun exitChannel(guid: String): Observable<Response<ExitChannelMutation.Data>> =
        httpClient.chatApi().exitChannel(guid)


    /**
     * Returns the raw mutation data and publishes a status only when both the returned status and
     * userGuid are non-null; unlike follow, it posts no relationship feature update.
     */
    fun blockUser(userId: Int, userGuid: String?): Observable<BlockMutation.Data> {
        return httpClient.chatApi().block(userId).doOnNext {
            it.blockV2?.status?.also { status ->
                userGuid?.also {
                    updateConnectionStatus(status, it)
                }
            }
        }
    }

    /**
     * Maps the unblock result into a ResponseData and publishes any returned status for guuid; no
     * relationship feature update is posted here.
     */
    fun unblockUser(userId: Int, guuid: String): Observable<ResponseData> {
        return httpClient.chatApi().unblock(userId).flatMap {
            Observable.just(ResponseData().apply {
                this.message = it.unblock?.message
                this.status = it.unblock?.status
            })
        }.doOnNext {
            it.status?.also {
                updateConnectionStatus(it, guuid)
            }
        }
    }

    /**
     * One request both unblocks and follows; only the returned status is published, with no
     * feature update.
     */
    fun unblockAndFollowUser(guid: String): Observable<ResponseData> {
        return httpClient.chatApi().unblockAndFollow(guid).flatMap {
            Observable.just(ResponseData().apply {
                this.message = it.unblockAndFollow?.responseMessage
                this.status = it.unblockAndFollow?.status
            })
        }.doOnNext {
            it.status?.also {
                updateConnectionStatus(it, guid)
            }
        }
    }


    /**
     * The callable runs when subscribe() is called on the calling thread, since no scheduler is
     * set, and its result is discarded.
     */
    fun sendEvent(events: NewEvents) {
        Observable.fromCallable(Callable {
            if (events.propertiesMap.containsKey("roundStatus")) {
                // A value present under the key but null becomes the text "null" here and so falls
                // into the else branch.
                val status = events.propertiesMap["roundStatus"].toString()
                // A case-insensitive match on COMPLETED writes "matchCompleted" and on IN_PROGRESS
                // writes "matchInProgress"; any other value, such as "upcoming", writes
                // "preRoundLock".
                when {
                    status.equals(MatchStatus.COMPLETED.rawValue, true) -> events.addProperty(
                        "roundStatus",
                        "matchCompleted"
                    )
                    status.equals(MatchStatus.IN_PROGRESS.rawValue, true) -> events.addProperty(
                        "roundStatus",
                        "matchInProgress"
                    )
                    else -> events.addProperty("roundStatus", "preRoundLock")
                }
            }
            // Tracking happens after the rewrite, so the tracked event carries the mapped round
            // status.
            trackEvent(events)
        }).subscribe()
    }


    /**
     * Tells feature listeners that a relationship changed; only follow and unfollow call this.
     */
    private fun postRelationshipStatusChanged() {
        postFeatureUpdate(FeatureUpdate(EventType.RELATIONSHIP_STATUS_CHANGED))
    }

    fun getRecommendedProfile(
        count: Int,
        screen: ScreenEnum
    ): Observable<GetRecommendedProfileQuery.Data> {
        return httpClient.chatApi().fetchRecommendedProfiles(count, screen)
    }

    fun getGlRanks(channelUrl: String): Observable<GlRanksQuery.Data> {
        return httpClient.chatApi().fetchGlRanks(channelUrl)
    }

    fun isGroupLeaderboardV3Enabled(): Boolean {
        return appService.getBoolean("group_leaderboard_v3")
    }

    /**
     * Group chat needs all three: the group chat flag on, the user not in onboarding, and the
     * initialised flag true.
     */
    fun isGroupChatEnabled(): Boolean {
        return appService.getBoolean("is_group_chat_enabled") && !isOnBoarding() &&
                appService.getBoolean("can_sendbird_SDKInitialised")
    }

    fun getChatBackgroundImage(): String {
        return appService.getString("chat_background_image")
    }

    fun isDmEnabled() = readDmEnabledFlag()

    /**
     * Reads the flag key exactly as stored, in upper case.
     */
    private fun readDmEnabledFlag(): Boolean {
        return appService.getBoolean("IS_DM_ENABLE")
    }

    fun search(searchTag: SearchTag): Observable<GetSearchQuery.Data> {
        return httpClient.chatApi().fetchSearch(searchTag)
    }

    fun getUserStatus(channelUrl: String, matchId: Int): Observable<GetUserStatusQuery.Data> {
        return httpClient.chatApi().fetchUserStatus(channelUrl, matchId)
    }

    fun updateUserStatus(
        channelUrl: String,
        statusType: StatusType,
        matchId: Int
    ): Observable<UpdateUserStatusMutation.Data> {
        return httpClient.chatApi().updateUserStatus(channelUrl, statusType, matchId)
    }

    /**
     * Works with selectedGroupId to let isGroupSelectionChanged detect a switch to a different
     * group.
     */
    private var isGroupSelected = false

    fun isGifInGroupsEnabled(): Boolean {
        return appService.getBoolean("is_gif_in_groups_enabled")
    }

    private val appService = provider.appService

    /**
     * Falls back to an empty string when the device preferences hold no value for the helper's
     * key.
     */
    fun getDeviceValue(): String {
        return device.getPreferences().getString(SendBirdHelper.getKey()) ?:  ""
    }

    private var selectedGroupId: String = ""
    private var pendingValue: String = ""


    fun getOpponentInformation(opponentId: Int): Observable<GetOpponentInformationForChatWindowQuery.Data> =
        httpClient.chatApi().getOpponentInformationForChatWindow(opponentId)


    fun getMessageRequestCount(): Observable<MessageRequestCountQuery.Data> =
        httpClient.chatApi().fetchMessageRequestCount()

    fun declineAndBlockRequest(
        channelUrl: String,
        userGuid: String
    ): Observable<DeclineAndBlockRequestMutation.Data> =
        httpClient.chatApi().declineAndBlockRequest(userGuid, channelUrl)

    /**
     * Sends the accept-message-request call; the API takes the user guid first and the channel url
     * second, the reverse of this method's parameter order.
     */
    fun checkBlockedStatus(
        channelUrl: String,
        userGuid: String
    ): Observable<Boolean> =
        httpClient.chatApi().acceptMessageRequest(userGuid, channelUrl)

    /**
     * Sends the decline-message-request call, again passing the guid before the channel url.
     */
    fun setBlockStatus(
        channelUrl: String,
        userGuid: String
    ): Observable<Boolean> =
        httpClient.chatApi().declineMessageRequest(userGuid, channelUrl)

    fun channelAndConnectionInfo(
        userGuid: String
    ): Observable<ChannelAndConnectionInfoQuery.Data> =
        httpClient.chatApi().getChannelAndConnectionInfo(userGuid)

    fun canCreateRecurringContests(
        groupId: String
    ): Observable<CanCreateRecurringContestsQuery.Data> =
        httpClient.chatApi().canCreateRecurringContests(groupId)

    /**
     * Reads the experiment variable through the ServiceFactory singleton rather than through the
     * injected provider.
     */
    fun shouldShowReasonsOnRecommendedProfile(): Boolean {
        return ServiceFactory.getInstance().experimentServices.get().config.getBooleanVariable(
            "recommended_profile_card_experiment",
            "should_show_reasons_on_recommended_profile"
        )
    }

    fun  getGroupLeaderboardBannerImage(): String {
        return appService.getString("group_leaderboard_banner_image") ?:  ""
    }

    fun makeGroupAdmin(
        userId: String,
        channelUrl: String
    ) : Observable<MakeGroupAdminMutation.Data> = httpClient.chatApi().makeGroupAdmin(userId , channelUrl)
    fun removeAdminFromGroup(
        userId: String,
        channelUrl: String
    ) : Observable<RemoveAdminFromGroupMutation.Data> =
        httpClient.chatApi().removeAdminFromGroup(userId, channelUrl)

    fun channelCardData(channelUrl: String): Observable<ChannelCardDataQuery.Data> =
        httpClient.chatApi().fetchChannelCardData(channelUrl)

    fun dmChatCardData(userId:Int): Observable<DMChatCardDataQuery.Data> =
        httpClient.chatApi().fetchDmChatCardData(userId)


    fun isShowHeadToHeadDm(): Boolean {
        return appService.getBoolean("show_head_to_head_dm")
    }


    /**
     * The config value is in seconds and is scaled to milliseconds, so 5 becomes 5000.
     */
    fun autoRotateTimerMillis(): Long {
        return appService.getLong("auto_rotate_timer")*1000
    }
    fun showChatBanners(): Boolean{
        return appService.getBoolean("show_chat_banners")
    }
    fun isChatListH2hEnabled(): Boolean{
        return appService.getBoolean("is_chat_list_h2h_enabled")

    }

    fun isGroupLeaderboardEnabled():Boolean{
        return  appService.getBoolean("group_leaderboard_v3")
    }

    /**
     * The name is set so the private property's getter does not clash on the JVM with the public
     * getReactions method.
     */
    @get:JvmName("reactionItems")
    private val reactions  by lazy {
        val reactionList = mutableListOf<ReactionItem>()
        var counter = 0
        for((key, value) in getChatReactionMap()){
            reactionList.add(ReactionItem(counter,"", "", key, value ) )
            counter++
        }
        reactionList
    }
    fun getReactions(): List<ReactionItem>{
        return reactions
    }

    fun shouldShowReactions(): Boolean {
        return isShowReactionsInChatEnabled()
    }

    fun isShowReactionsInChatEnabled(): Boolean {
        return appService.getBoolean("show_reactions_in_chat")
    }

    fun reactionUserDetails(userIds: List<String>): Observable<ReactionUserDetailsQuery.Data> =
        httpClient.chatApi().fetchReactionUserDetails(userIds)

    /**
     * Stores the flag and the id together, so a later isGroupSelectionChanged compares against
     * this id.
     */
    fun setGroupSelection(isSelected: Boolean, groupId: String) {
        this.isGroupSelected = isSelected
        this.selectedGroupId = groupId
    }

    /**
     * True only when a group is selected and the given id differs: after selecting "a", asking
     * with "b" returns true, and with no group selected the result is always false.
     */
    fun isGroupSelectionChanged(groupId: String): Boolean {
        return isGroupSelected && selectedGroupId != groupId
    }

    fun getPendingValue(): String {
        return pendingValue
    }

    /**
     * Sends the group list, invite code, site and a value from CollectionFunctions, and emits only
     * the mutation's message, which may be null.
     */
    fun inviteToGroups(
        groupList: List<String>,
        inviteCode: String,
        site: String
    ): Observable<String?> {
        return httpClient.chatApi()
                .inviteToContest(groupList, inviteCode, CollectionFunctions.valueOf(), site)
                .map { it.inviteToContestMutation?.message }
    }

    /**
     * Overwrites the previous value; getPendingValue returns an empty string until this is first
     * called.
     */
    fun setPendingValue(value: String) {
        pendingValue = value
    }

    /**
     * Returns the configured maximum as a Long, unchanged.
     */
    fun getMaxGroupMemberCount(): Long {
        return appService.getLong("max_group_member_count")
    }

    fun isOneToOneChatDisabled(): Boolean {
        return appService.getBoolean("is_one_to_one_chat_disabled")
    }

    fun isStandardisedRecommendedProfileEnabled(): Boolean {
        return appService.getBoolean("enable_standardised_recommended_profile")
    }

}
