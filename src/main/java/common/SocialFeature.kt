package common

import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.core.service.graphql.api.Social.chat.ChannelCardDataQuery
import com.app.dream11.core.service.graphql.api.Social.chat.DMChatCardDataQuery
import com.app.dream11.core.service.graphql.api.Social.chat.GetSearchQuery
import com.app.dream11.core.service.graphql.api.type.SearchTag
import com.app.dream11.model.DataHolderFactory
import com.app.dream11.model.FeatureUpdate
import com.app.dream11.model.GameConfig
import com.app.dream11.model.IAppDataProvider
import io.reactivex.Observable
import io.reactivex.Single
import com.app.dream11.core.service.graphql.api.Social.chat.DeclineAndBlockRequestMutation
import com.app.dream11.core.service.graphql.api.Social.chat.ExitChannelMutation
import com.app.dream11.core.service.graphql.api.Social.chat.GetOpponentInformationForChatWindowQuery
import com.app.dream11.core.service.graphql.api.privacyscreen.BlockMutation
import com.app.dream11.core.service.graphql.api.Social.chat.ChannelAndConnectionInfoQuery
import com.app.dream11.core.service.graphql.api.Social.chat.ReactionUserDetailsQuery
import com.app.dream11.chat.getChatReactionMap
import com.app.dream11.core.service.graphql.api.Social.CanCreateRecurringContestsQuery
import com.app.dream11.core.service.graphql.api.Social.chat.GlRanksQuery
import com.app.dream11.core.service.graphql.api.Social.chat.GetUserStatusQuery
import com.app.dream11.core.service.graphql.api.Social.chat.MakeGroupAdminMutation
import com.app.dream11.core.service.graphql.api.Social.chat.RemoveAdminFromGroupMutation
import com.app.dream11.core.service.graphql.api.Social.chat.UpdateUserStatusMutation
import com.app.dream11.core.service.graphql.api.type.StatusType
import com.app.dream11.core.service.graphql.api.type.ScreenEnum
import com.app.dream11.core.service.graphql.api.Social.recommendedprofile.GetRecommendedProfileQuery
import com.app.dream11.model.NewEvents
import com.app.dream11.core.event.EventType
import com.app.dream11.model.ErrorModel
import com.app.dream11.social.SocialHelper
import app.ResponseData

/**
 * The social requests of the chat's sheets and screens: the quick search tags of a kind (the GraphQL
 * search), the user's state and games, and the app's feature updates (a follow, a block ...) that
 * they post and hear of.
 */
class SocialFeature(
    private val repository: GraphQLRepository,
    dataProvider: IAppDataProvider = DataHolderFactory.getInstance().provider,
    serviceProvider: IServiceProvider = ServiceFactory.getInstance().getServiceProvider()
) : BaseFeature(dataProvider, serviceProvider) {
    fun searchTags(type: SearchTag): Observable<GetSearchQuery.Data> = repository.fetchSearch(type)

    fun postFeatureUpdate(update: FeatureUpdate) = FeatureProvider.current().featureUpdatePublisher().postFeatureUpdate(update)

    fun subscribeFeatureUpdate(): Observable<FeatureUpdate> =
        FeatureProvider.current().featureUpdatePublisher().subscribeFeatureUpdate()

    /** Whether the user is still onboarding (the flag that JS sets). */
    fun isOnBoarding(): Boolean = FeatureProvider.current().appFeature.isOnBoarding()

    /** Whether the chat window's input bar offers GIFs (the app config's switch). */
    fun getSignupData(): Boolean = serviceProvider.getAppService().getBoolean("chat_gif_enabled")

    // The group chat window's requests: the member's state in a group (new, continuing or leaving), its admins.

    fun getUserStatus(channelUrl: String, userId: Int): Observable<GetUserStatusQuery.Data> =
        repository.fetchUserStatus(channelUrl, userId)

    fun updateUserStatus(channelUrl: String, statusType: StatusType, invitorId: Int): Observable<UpdateUserStatusMutation.Data> =
        repository.updateUserStatus(channelUrl, statusType, invitorId)

    fun makeAdminInGroup(userId: String, channelUrl: String): Observable<MakeGroupAdminMutation.Data> =
        repository.makeGroupAdmin(userId, channelUrl)

    fun removeAdminfromGroup(userId: String, channelUrl: String): Observable<RemoveAdminFromGroupMutation.Data> =
        repository.removeAdminFromGroup(userId, channelUrl)

    /** The group leaderboard page's banner (the app config's). */
    fun getLeaderboardEntryPointBannerUrl(): String = serviceProvider.getAppService().getString("group_leaderboard_banner_url", "")

    /** Whether the group leaderboard's info sheet is still to be shown: it shows once. */
    fun onMessageChannelReady(): Boolean = !database.getStorage().getBoolean(GL_INFO_SHEET_SHOWN)

    /** Marks the group leaderboard's info sheet as shown. */
    fun openChatBot() = database.getStorage().putBoolean(GL_INFO_SHEET_SHOWN, true)

    /** Whether a group's inviter may be blocked when leaving the group (the app config's switch). */
    fun getSocialConfig(): Boolean = serviceProvider.getAppService().getBoolean("chat_block_inviter_enabled")

    /** The GIF search's key (the app config's; the window configures the GIF search with it). */
    fun getGiphyConfigKey(): String = serviceProvider.getAppService().getString("giphy_api_key", "")

    /** The chat window's background image URL (the app config's). */
    fun getChatBackgroundImage(): String = serviceProvider.getAppService().getString("chat_background_image", "")

    fun getGameByWlsId(wlsId: String?): GameConfig? = AppController.getGames().firstOrNull { it.wlsId == wlsId }

    // The chat list's switches (the app config) and requests.

    /** A group's band data on the chat list: its leaderboard rank and pot. */
    fun getGroupCardData(groupId: String): Observable<ChannelCardDataQuery.Data> = repository.fetchChannelCardData(groupId)

    /** A one-to-one chat's band data on the chat list: the head-to-head score. */
    fun getDMCardData(userId: Int): Observable<DMChatCardDataQuery.Data> = repository.fetchDmChatCardData(userId)

    fun isChatListH2hEnabled(): Boolean = serviceProvider.getAppService().getBoolean("chat_list_h2h_enabled")

    /** Whether the chat list shows its promotion banners. */
    fun isFilterAvailable(): Boolean = serviceProvider.getAppService().getBoolean("chat_list_banner_enabled")

    fun isGroupLeaderboardEnabled(): Boolean = serviceProvider.getAppService().getBoolean("group_leaderboard_enabled")

    fun isDMEnabled(): Boolean = serviceProvider.getAppService().getBoolean("dm_enabled")

    /** How long each promotion banner of the chat list shows before the next (ms; 0 does not scroll). */
    fun getPreFetchedPromotionId(): Long = serviceProvider.getAppService().getLong("chat_list_banner_scroll_duration")

    /** The timestamp of the last group invite link opened, so that the same link opens its invite once. */
    fun setPendingValue(timestamp: String) = database.getStorage().putString(GROUP_INVITE_TIMESTAMP, timestamp)

    fun getServiceProviderName(): String = database.getStorage().getString(GROUP_INVITE_TIMESTAMP, "")

    /** How many chat requests wait for the user (the server's count). */
    fun getMessageRequestCount(): Observable<Int> =
        repository.fetchMessageRequestCount().map { it.messageRequestCount ?: 0 }

    /** Answers a chat request of [userGuid] on [channelUrl]: true once the server took the answer. */
    fun acceptMessageRequest(channelUrl: String, userGuid: String): Observable<Boolean> =
        repository.acceptMessageRequest(userGuid, channelUrl)

    fun declineMessageRequest(channelUrl: String, userGuid: String): Observable<Boolean> =
        repository.declineMessageRequest(userGuid, channelUrl)

    // The chat window's switches (the app config, under the keys the app's social settings read them by) and requests.

    fun isSendbirdInitialised(): Boolean = serviceProvider.getAppService().getBoolean("can_sendbird_SDKInitialised")

    /** Whether the chat's settings are in (the chat SDK is set up): messages are fetched only then. */
    val initSettings: Boolean
        get() = isSendbirdInitialised()

    @JvmName("initSettingsReady")
    fun getInitSettings(): Boolean = initSettings

    val isTeamShareEnabled: Boolean
        get() = serviceProvider.getAppService().getBoolean("team_share_enabled")

    /** The largest group that may start a group leaderboard. */
    fun getMaxGroupMemberCount(): Long = serviceProvider.getAppService().getLong("max_group_member_count")

    fun isGroupLeaderBoardEnabled(): Boolean = serviceProvider.getAppService().getBoolean("group_leaderboard_v3")

    fun isChatReactionEnabled(): Boolean = serviceProvider.getAppService().getBoolean("show_reactions_in_chat")

    fun isCannedTextEnabled(): Boolean = serviceProvider.getAppService().getBoolean("is_canned_text_enabled")

    val isDreamTeamEnabled: Boolean
        get() = serviceProvider.getAppService().getBoolean("is_dream_team_enabled")

    /** The id of the game being played now. */
    val gameId: Int
        get() = activeGameConfig.gameId?.toIntOrNull() ?: 0

    /** The reactions a message can be given, in the chat's order (the reaction's id is its place). */
    fun getDefaultReactions(): List<o.Reaction> =
        getChatReactionMap().entries.mapIndexed { index, (key, drawable) -> o.Reaction(index, "", "", key, drawable) }

    /** The member of a one-to-one chat other than the user, read from the chat's id (the two user ids). */
    fun getMemberIdFromConversationId(conversationId: String): String? {
        val self = getUserId().toString()
        return conversationId.split("_").lastOrNull { it.isNotEmpty() && it != self && it.all(Char::isDigit) }
    }

    /** Whether the group may start a recurring (group leaderboard) contest. */
    fun getLeaderboardStatus(groupId: String): Observable<CanCreateRecurringContestsQuery.Data> =
        repository.canCreateRecurringContests(groupId)

    /** The new tag on the group leaderboard choice shows the first two times. */
    fun shouldShowNewGlTag(): Boolean = database.getStorage().getInt(GL_INFO_SHOWN_COUNT, 0) < 2

    /** Counts a showing of the group leaderboard's contest info. */
    fun refreshContestState() {
        database.getStorage().putInt(GL_INFO_SHOWN_COUNT, database.getStorage().getInt(GL_INFO_SHOWN_COUNT, 0) + 1)
    }

    fun getChatButtonClickCount(): Int = database.getStorage().getInt(NEW_GL_TAG_COUNT, 0)

    fun setChatButtonClickCount(count: Int) = database.getStorage().putInt(NEW_GL_TAG_COUNT, count)

    /** Invites the groups to a contest: its invite link goes to each group. */
    fun createInviteLink(groupList: List<String>, inviteCode: String, site: String): Observable<String?> =
        repository.inviteToContest(groupList, inviteCode, emptyList(), site).map { it.inviteToContestMutation?.message ?: "" }

    fun getGlRanks(channelUrl: String): Observable<GlRanksQuery.Data> = repository.fetchGlRanks(channelUrl)

    /** The profiles of the users who reacted to a message (the reactions sheet's page), by their ids. */
    fun fetchReactionUserDetails(userIds: List<String>): Observable<ReactionUserDetailsQuery.Data> =
        repository.fetchReactionUserDetails(userIds)

    /** The user's DM channel with another user, if there is one, and how the two are connected. */
    fun fetchChannelAndConnectionInfo(userGuid: String): Single<ChannelAndConnectionInfoQuery.Data> =
        repository.getChannelAndConnectionInfo(userGuid).firstOrError()

    /** Whether a DM window shows the head-to-head band (the app config's "show_head_to_head_dm"). */
    fun isH2HEnabled(): Boolean = serviceProvider.getAppService().getBoolean("show_head_to_head_dm")

    /** Whether DMs are switched off (the app config's "is_one_to_one_chat_disabled"): a DM window then sends nothing. */
    fun getChatConfig(): Boolean = serviceProvider.getAppService().getBoolean("is_one_to_one_chat_disabled")

    /** The other user of a DM: how the two are connected and their head-to-head score. */
    fun getOpponentInformation(userId: Int): Observable<GetOpponentInformationForChatWindowQuery.Data> =
        repository.getOpponentInformationForChatWindow(userId)

    /** Declines a DM request (the DM window's reject). */
    fun eventSubject(channelUrl: String, userGuid: String): Observable<Boolean> =
        repository.declineMessageRequest(userGuid, channelUrl)

    /** Declines a DM request and blocks its sender (the DM window's block). */
    fun subscribeUnblockAction(channelUrl: String, userGuid: String): Observable<DeclineAndBlockRequestMutation.Data> =
        repository.declineAndBlockRequest(userGuid, channelUrl)

    /** Leaves the DM with the user. */
    fun exitChannel(userGuid: String): Observable<GraphQLResponse<ExitChannelMutation.Data>> =
        repository.exitChannel(userGuid)

    /** Blocks the user (the block sheet). */
    fun blockUser(userId: Int, userGuid: String?): Observable<BlockMutation.Data> = repository.block(userId)

    /** Whether the chat's reactions are on (a reactions page lets the user take theirs back only then). */
    fun invoke(): Boolean = isChatReactionEnabled()

    /** The people recommended to the user on a screen, as many as asked (the recommended profiles' strip). */
    fun fetch(count: Int, screen: ScreenEnum): Observable<GetRecommendedProfileQuery.Data> =
        repository.fetchRecommendedProfiles(count, screen)

    /** Whether the recommended profiles say why each is suggested. */
    fun isFeatureEnabled(): Boolean = serviceProvider.getAppService().getBoolean("show_recommendation_reasons")

    /** Whether "view all" of the recommended profiles opens their newer screen. */
    fun isNewRecommendedProfileEnabled(): Boolean = serviceProvider.getAppService().getBoolean("new_recommended_profile_enabled")

    /** The recommended profiles' events go to the in-house event service, as each feature's do. */
    fun track(event: NewEvents) = trackEvent(event)

    fun sendEvent(event: NewEvents) = trackEvent(event)

    /** A user signed out whose session the screens still show. */
    fun isLogoutPending(): Boolean = !isUserLoggedIn()

    /**
     * Follows or unfollows the user by the status their button shows (FOLLOWING or BOTH unfollows,
     * FOLLOW or NOT_CONNECTED follows; any other status is an error without a request). A success
     * tells the app's screens that the relationship changed.
     */
    fun updateConnection(connectionStatus: SocialHelper.ConnectionStatus, userGuid: String): Observable<ResponseData> =
        when (connectionStatus) {
            SocialHelper.ConnectionStatus.FOLLOWING, SocialHelper.ConnectionStatus.BOTH ->
                repository.unfollow(userGuid).map { ResponseData(it.data?.unFollow?.responseMessage, it.data?.unFollow?.status) }
            SocialHelper.ConnectionStatus.FOLLOW, SocialHelper.ConnectionStatus.NOT_CONNECTED ->
                repository.follow(userGuid).map { ResponseData(it.data?.follow?.responseMessage, it.data?.follow?.status) }
            else -> Observable.error<ResponseData>(ErrorModel())
        }.doOnNext { postFeatureUpdate(FeatureUpdate(EventType.RELATIONSHIP_STATUS_CHANGED)) }

    /** Unblocks the user (the guid names them to the screens that hear of it). */
    fun unblockUser(userId: Int, userGuid: String): Observable<ResponseData> =
        repository.unblock(userId).map { ResponseData(it.unblock?.message, it.unblock?.status) }

    /** Unblocks the user and follows them again. */
    fun unblockAndFollowUser(userGuid: String): Observable<ResponseData> =
        repository.unblockAndFollow(userGuid).map {
            ResponseData(it.unblockAndFollow.responseMessage, it.unblockAndFollow.status)
        }

    private companion object {
        const val GROUP_INVITE_TIMESTAMP = "group_invite_timestamp"
        const val GL_INFO_SHEET_SHOWN = "gl_info_sheet_shown"
        const val GL_INFO_SHOWN_COUNT = "gl_info_shown_count"
        const val NEW_GL_TAG_COUNT = "should_show_new_gl_tag"
    }
}
