/*
 * Declares the app's GraphQL queries and mutations as one interface, each method typed by its
 * Apollo operation class and returning an RxJava Observable. A caller passes the operation's
 * inputs, subscribes, and receives either the operation's Data or the whole Apollo Response that
 * wraps it. The interface holds no state and asks for no order among its calls. Threading, caching
 * and error handling rest with whatever implements it. Two methods, acceptMessageRequest and
 * declineMessageRequest, answer with a plain Boolean instead of operation data.
 */
package common

import com.apollographql.apollo.api.Response
import com.app.dream11.core.service.graphql.api.ChatAuthParamsQuery
import com.app.dream11.core.service.graphql.api.ContestShareQuery
import com.app.dream11.core.service.graphql.api.FetchMatchInfoFromTourIdQuery
import com.app.dream11.core.service.graphql.api.FetchUserLangQuery
import com.app.dream11.core.service.graphql.api.LogoutFromAllDevicesMutation
import com.app.dream11.core.service.graphql.api.MatchDataQuery
import com.app.dream11.core.service.graphql.api.MeQuery
import com.app.dream11.core.service.graphql.api.MyMatchesCarouselQuery
import com.app.dream11.core.service.graphql.api.MyPromotionsQuery
import com.app.dream11.core.service.graphql.api.OffersQuery
import com.app.dream11.core.service.graphql.api.ProfileLiteQuery
import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery
import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery
import com.app.dream11.core.service.graphql.api.Social.CanCreateRecurringContestsQuery
import com.app.dream11.core.service.graphql.api.Social.FollowMutation
import com.app.dream11.core.service.graphql.api.Social.GetMappedChatOfContestQuery
import com.app.dream11.core.service.graphql.api.Social.GetReportAbuseReasonsQuery
import com.app.dream11.core.service.graphql.api.Social.UnFollowMutation
import com.app.dream11.core.service.graphql.api.Social.chat.ChannelAndConnectionInfoQuery
import com.app.dream11.core.service.graphql.api.Social.chat.ChannelCardDataQuery
import com.app.dream11.core.service.graphql.api.Social.chat.DMChatCardDataQuery
import com.app.dream11.core.service.graphql.api.Social.chat.DeclineAndBlockRequestMutation
import com.app.dream11.core.service.graphql.api.Social.chat.DynamicContestChatCardQuery
import com.app.dream11.core.service.graphql.api.Social.chat.DynamicTeamShareChatCardQuery
import com.app.dream11.core.service.graphql.api.Social.chat.ExitChannelMutation
import com.app.dream11.core.service.graphql.api.Social.chat.FetchUnreadCountOfAGroupQuery
import com.app.dream11.core.service.graphql.api.Social.chat.GetOpponentInformationForChatWindowQuery
import com.app.dream11.core.service.graphql.api.Social.chat.GetSearchQuery
import com.app.dream11.core.service.graphql.api.Social.chat.GetUserStatusQuery
import com.app.dream11.core.service.graphql.api.Social.chat.GlRanksQuery
import com.app.dream11.core.service.graphql.api.Social.chat.IsUserBannedFromChatQuery
import com.app.dream11.core.service.graphql.api.Social.chat.MakeGroupAdminMutation
import com.app.dream11.core.service.graphql.api.Social.chat.MessageRequestCountQuery
import com.app.dream11.core.service.graphql.api.Social.chat.ReactionUserDetailsQuery
import com.app.dream11.core.service.graphql.api.Social.chat.RemoveAdminFromGroupMutation
import com.app.dream11.core.service.graphql.api.Social.chat.ReportMessageMutation
import com.app.dream11.core.service.graphql.api.Social.chat.UpdateUserStatusMutation
import com.app.dream11.core.service.graphql.api.Social.contestInvitation.InviteToContestMutation
import com.app.dream11.core.service.graphql.api.Social.phonbooksync.PhoneBookSyncV2Mutation
import com.app.dream11.core.service.graphql.api.Social.phonbooksync.PhonebookSyncMutation
import com.app.dream11.core.service.graphql.api.Social.recommendedprofile.GetRecommendedProfileQuery
import com.app.dream11.core.service.graphql.api.VerifyMobileSendOTPMutation
import com.app.dream11.core.service.graphql.api.VerifyMobileValidateOTPMutation
import com.app.dream11.core.service.graphql.api.privacyscreen.BlockMutation
import com.app.dream11.core.service.graphql.api.privacyscreen.UnblockAndFollowMutation
import com.app.dream11.core.service.graphql.api.privacyscreen.UnblockMutation
import com.app.dream11.core.service.graphql.api.profile.MiniProfileQuery
import com.app.dream11.core.service.graphql.api.profile.UserPropertiesQuery
import com.app.dream11.core.service.graphql.api.type.BannerUtmParams
import com.app.dream11.core.service.graphql.api.type.CompareDate
import com.app.dream11.core.service.graphql.api.type.EntityType
import com.app.dream11.core.service.graphql.api.type.FeedBannerType
import com.app.dream11.core.service.graphql.api.type.FilterValues
import com.app.dream11.core.service.graphql.api.type.MatchSection
import com.app.dream11.core.service.graphql.api.type.ScreenEnum
import com.app.dream11.core.service.graphql.api.type.SearchTag
import com.app.dream11.core.service.graphql.api.type.Size
import com.app.dream11.core.service.graphql.api.type.StatusType
import com.app.dream11.model.GetOtpRequest
import com.app.dream11.model.LogoutRequest
import com.app.dream11.model.SendOtpRequest
import io.reactivex.Observable

/**
 * The app's GraphQL requests: each builds its operation from its arguments and answers with the
 * response, or only its data.
 */
interface VerifyOtpRepository {
    /**
     * Emits only the query's Data, so a subscriber cannot read a GraphQL errors list here, unlike
     * the Response-typed calls.
     */
    fun fetchMeData(): Observable<MeQuery.Data>
    /**
     * tourId is an Int, the same type as the matchId and seriesId of the calls below.
     */
    fun fetchMatchInfoFromTourId(site: String, tourId: Int): Observable<FetchMatchInfoFromTourIdQuery.Data>
    /**
     * Wraps Data in an Apollo Response, so a subscriber reads the data, which may be null, and any
     * GraphQL errors itself.
     */
    fun fetchMatchData(siteId: String, matchId: Int, seriesId: Int, screenId: Boolean): Observable<Response<MatchDataQuery.Data>>
    fun fetchContestShare(siteId: String, matchId: Int, seriesId: Int, contestId: String): Observable<Response<ContestShareQuery.Data>>
    /**
     * Takes the same four inputs as fetchContestShare but emits bare Data rather than the whole
     * Response.
     */
    fun fetchDynamicContestChatCard(siteId: String, matchId: Int, seriesId: Int, contestId: String): Observable<DynamicContestChatCardQuery.Data>
    /**
     * Picks the team share by a String snapshotId within a match, with no contest or series id.
     */
    fun fetchDynamicTeamShareChatCard(site: String, matchId: Int, snapshotId: String): Observable<DynamicTeamShareChatCardQuery.Data>
    fun canCreateRecurringContests(groupId: String): Observable<CanCreateRecurringContestsQuery.Data>
    fun isUserBannedFromChat(userId: Int): Observable<IsUserBannedFromChatQuery.Data>
    /**
     * No arguments; the whole Response comes back, errors included.
     */
    fun fetchChatAuthParams(): Observable<Response<ChatAuthParamsQuery.Data>>
    /**
     * arguments groups the promotion inputs in one PromotionArguments value; params may be null.
     */
    fun fetchMyPromotions(site: String, arguments: PromotionArguments, params: BannerUtmParams?): Observable<Response<MyPromotionsQuery.Data>>
    /**
     * follow, unfollow and exitChannel take a String identifier, while block and unblock below
     * take an Int userId.
     */
    fun follow(guuid: String): Observable<Response<FollowMutation.Data>>
    fun unfollow(guuid: String): Observable<Response<UnFollowMutation.Data>>
    fun exitChannel(guid: String): Observable<Response<ExitChannelMutation.Data>>
    /**
     * Both phone-book syncs take the same list of phone numbers and differ only in the mutation
     * they send and the Data they answer with.
     */
    fun syncPhoneBook(phoneNumbers: List<String>): Observable<Response<PhonebookSyncMutation.Data>>
    fun syncPhoneBookV2(phoneNumbers: List<String>): Observable<Response<PhoneBookSyncV2Mutation.Data>>
    /**
     * entitytType is an EntityType enum, while reportMessage below takes its entityType as a plain
     * Int.
     */
    fun fetchReportAbuseReasons(entitytType: EntityType): Observable<Response<GetReportAbuseReasonsQuery.Data>>
    /**
     * Sends count and screenEnum as the query's inputs and answers bare Data.
     */
    fun fetchRecommendedProfiles(count: Int, screenEnum: ScreenEnum): Observable<GetRecommendedProfileQuery.Data>
    /**
     * The OTP and logout calls take request model objects rather than separate arguments, so their
     * inputs come from those models' fields.
     */
    fun sendOtp(req: GetOtpRequest): Observable<VerifyMobileSendOTPMutation.Data>
    fun validateOtp(req: SendOtpRequest): Observable<VerifyMobileValidateOTPMutation.Data>
    fun logoutFromAllDevices(req: LogoutRequest): Observable<LogoutFromAllDevicesMutation.Data>
    /**
     * All six arguments are non-null, so a caller with no userComments must pass an empty string
     * rather than null.
     */
    fun reportMessage(userId: Int, entityType: Int, reason: String, userComments: String, channelUrl: String, messageId: String): Observable<Response<ReportMessageMutation.Data>>
    /**
     * Takes lists of channel URLs and of Int user ids, so one call carries several of each
     * alongside one inviteCode and site.
     */
    fun inviteToContest(channelUrl: List<String>, inviteCode: String, userIdList: List<Int>, site: String): Observable<InviteToContestMutation.Data>
    fun fetchMiniProfile(userId: Int, skipSyndicate: Boolean): Observable<MiniProfileQuery.Data>
    fun fetchSearch(searchTagType: SearchTag): Observable<GetSearchQuery.Data>
    /**
     * unblockAndFollow takes a String guid, while unblock and block take an Int userId.
     */
    fun unblockAndFollow(guid: String): Observable<UnblockAndFollowMutation.Data>
    fun unblock(userId: Int): Observable<UnblockMutation.Data>
    fun block(userId: Int): Observable<BlockMutation.Data>
    /**
     * fetchUserStatus takes statusType as an Int, while updateUserStatus takes a StatusType enum
     * plus a statusDuration.
     */
    fun fetchUserStatus(channelUrl: String, statusType: Int): Observable<GetUserStatusQuery.Data>
    fun updateUserStatus(channelUrl: String, statusType: StatusType, statusDuration: Int): Observable<UpdateUserStatusMutation.Data>
    fun getOpponentInformationForChatWindow(userId: Int): Observable<GetOpponentInformationForChatWindowQuery.Data>
    /**
     * No arguments; answers bare Data.
     */
    fun fetchMessageRequestCount(): Observable<MessageRequestCountQuery.Data>
    /**
     * Answers with its mutation's Data, while the accept and decline calls after it answer with a
     * Boolean.
     */
    fun declineAndBlockRequest(useGuid: String, channelUrl: String): Observable<DeclineAndBlockRequestMutation.Data>
    /**
     * Emits a Boolean rather than operation Data; both calls take a String userGuid and a
     * channelUrl.
     */
    fun acceptMessageRequest(userGuid: String, channelUrl: String): Observable<Boolean>
    fun declineMessageRequest(userGuid: String, channelUrl: String): Observable<Boolean>
    fun fetchUserProperties(): Observable<UserPropertiesQuery.Data>
    fun fetchGlRanks(channelUrl: String): Observable<GlRanksQuery.Data>
    fun getChannelAndConnectionInfo(guuid: String): Observable<ChannelAndConnectionInfoQuery.Data>
    fun fetchMappedChatOfContest(contestId: String): Observable<GetMappedChatOfContestQuery.Data>
    fun fetchUnreadCountOfAGroup(groupId: String): Observable<FetchUnreadCountOfAGroupQuery.Data>
    /**
     * Both admin calls take userId as a String, unlike the Int userId of block, unblock and
     * fetchMiniProfile.
     */
    fun makeGroupAdmin(userId: String, channelUrl: String): Observable<MakeGroupAdminMutation.Data>
    fun removeAdminFromGroup(userId: String, channelUrl: String): Observable<RemoveAdminFromGroupMutation.Data>
    fun fetchUserLang(): Observable<FetchUserLangQuery.Data>
    fun fetchChannelCardData(channelUrl: String): Observable<ChannelCardDataQuery.Data>
    fun fetchDmChatCardData(userId: Int): Observable<DMChatCardDataQuery.Data>
    /**
     * userIds is a list of Strings, one query for all of them.
     */
    fun fetchReactionUserDetails(userIds: List<String>): Observable<ReactionUserDetailsQuery.Data>
    /**
     * tourid, filterList, fantasyType, checkLLTag, jJSearch, contestTypeTab, sportFilter and
     * byPassCache may be null, while slug, both pagination counts, matchSection and currentTab are
     * required.
     */
    fun fetchUpcomingMatches(slug: String, paginationCount: Int, prematurePaginationCount: Int, tourid: List<Int>?, filterList: List<FilterValues>?, fantasyType: String?, matchSection: MatchSection, currentTab: Int, checkLLTag: Boolean?, jJSearch: Boolean?, contestTypeTab: Int?, sportFilter: List<Int>?, byPassCache: Boolean?): Observable<Response<ShmeUpcomingMatchesQuery.Data>>
    /**
     * startTime is a CompareDate input; forceUpdateCache may be null.
     */
    fun fetchMyMatchesCarousel(slug: String, startTime: CompareDate, forceUpdateCache: Boolean?): Observable<Response<MyMatchesCarouselQuery.Data>>
    /**
     * size, list, params and forceUpdateCache may all be null; only slug is required.
     */
    fun offers(slug: String, size: Size?, list: List<FeedBannerType>?, params: BannerUtmParams?, forceUpdateCache: Boolean?): Observable<Response<OffersQuery.Data>>
    /**
     * list, a list of Int, may be null; slug is required.
     */
    fun fetchPromotionalMatches(slug: String, list: List<Int>?): Observable<Response<PromotionalMatchesQuery.Data>>
    /**
     * No arguments; answers bare Data rather than a Response.
     */
    fun fetchProfileLite(): Observable<ProfileLiteQuery.Data>
}
