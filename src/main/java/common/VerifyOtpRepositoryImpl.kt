/*
 * Turns plain Kotlin arguments into generated GraphQL query and mutation objects and sends each
 * one through an executor that is fetched again from graphqlClient on every call. Each request
 * returns a reactive Observable: some methods pass on the whole Response, others keep only the
 * data payload, and the two message-request methods reduce it to one Boolean field. Optional
 * variables are wrapped by two private helpers, toResult and toOptionalResult. Four feed queries
 * use reactQuery, and every other request uses query or mutate. The class keeps no state of its
 * own beyond the client and device it is given, so its methods can be called in any order.
 */
package common

import com.apollographql.apollo.api.Input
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
import com.app.dream11.core.service.graphql.api.Social.chat.AcceptMessageRequestMutation
import com.app.dream11.core.service.graphql.api.Social.chat.ChannelAndConnectionInfoQuery
import com.app.dream11.core.service.graphql.api.Social.chat.ChannelCardDataQuery
import com.app.dream11.core.service.graphql.api.Social.chat.DMChatCardDataQuery
import com.app.dream11.core.service.graphql.api.Social.chat.DeclineAndBlockRequestMutation
import com.app.dream11.core.service.graphql.api.Social.chat.DeclineMessageRequestMutation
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
import org.json.JSONArray

/**
 * Builds each GraphQL request from its arguments. Some methods return the full Response and
 * others keep only the data payload. Encryption through device is used only by syncPhoneBookV2.
 */
class VerifyOtpRepositoryImpl(
    private val graphqlClient: GraphQLClient,
    private val device: Device
) : VerifyOtpRepository {

    /**
     * A getter, not a stored field: each access calls graphqlClient.createExecutor with an
     * identity lambda, so every request below asks the client for its executor at the time of the
     * call.
     */
    private val queryExecutor: GraphQLCommunicator
        get() = graphqlClient.createExecutor { it }

    /**
     * When a Response carries no data, map receives null, which RxJava 2 does not accept as an
     * item, so the stream ends in an error instead of emitting. The same holds for every method
     * here that maps to it.data.
     */
    override fun fetchMeData(): Observable<MeQuery.Data> {
        return queryExecutor
            .query(MeQuery())
            .map { it.data }
    }

    override fun fetchMatchInfoFromTourId(
        site: String,
        tourId: Int
    ): Observable<FetchMatchInfoFromTourIdQuery.Data> {
        return queryExecutor
            .query(
                FetchMatchInfoFromTourIdQuery(
                    site = site,
                    id = tourId
                )
            )
            .map { it.data }
    }

    /**
     * Besides the mapping noted inside, seriesId is passed as the query's matchId and screenId is
     * passed as fetchNotificationData. For example, fetchMatchData("s", 5, 9, true) sends tourId =
     * 5, matchId = 9 and fetchNotificationData = true.
     */
    override fun fetchMatchData(
        siteId: String,
        matchId: Int,
        seriesId: Int,
        screenId: Boolean
    ): Observable<Response<MatchDataQuery.Data>> {
        // This returns the whole Response rather than mapping to data, so callers see more
        // than the payload. skipSyndicate is always false here. matchId is sent as tourId.
        return queryExecutor.query(
            MatchDataQuery(
                site = siteId,
                tourId = matchId,
                matchId = seriesId,
                showJoinCount = false,
                fetchNotificationData = screenId.toResult()
            )
        )
    }

    override fun fetchContestShare(
        siteId: String,
        matchId: Int,
        seriesId: Int,
        contestId: String
    ): Observable<Response<ContestShareQuery.Data>> {
        // The series is the tour. The whole response is returned, not only data.
        return queryExecutor.query(
            ContestShareQuery(
                site = siteId,
                matchId = matchId,
                tourId = seriesId,
                contestId = contestId
            )
        )
    }

    /**
     * seriesId is passed as tourId and matchId as matchId, which mirrors fetchContestShare, but
     * here only the data payload is emitted.
     */
    override fun fetchDynamicContestChatCard(
        siteId: String,
        matchId: Int,
        seriesId: Int,
        contestId: String
    ): Observable<DynamicContestChatCardQuery.Data> {
        return queryExecutor
            .query(
                DynamicContestChatCardQuery(
                    site = siteId,
                    tourId = seriesId,
                    matchId = matchId,
                    contestId = contestId
                )
            )
            .map { it.data }
    }

    override fun fetchDynamicTeamShareChatCard(
        site: String,
        matchId: Int,
        snapshotId: String
    ): Observable<DynamicTeamShareChatCardQuery.Data> {
        // snapshotId is a non-null String in this signature, yet it is wrapped with ofNullable, so
        // the wrapper always holds a value here.
        val id = Input.ofNullable(snapshotId)
        return queryExecutor
            .query(
                DynamicTeamShareChatCardQuery(
                    site = site,
                    matchId = matchId,
                    snapshotId = id
                )
            )
            .map { it.data }
    }

    override fun canCreateRecurringContests(
        groupId: String
    ): Observable<CanCreateRecurringContestsQuery.Data> {
        return queryExecutor
            .query(CanCreateRecurringContestsQuery(groupId = groupId))
            .map { it.data }
    }

    override fun isUserBannedFromChat(
        userId: Int
    ): Observable<IsUserBannedFromChatQuery.Data> {
        return queryExecutor
            .query(IsUserBannedFromChatQuery(userId = userId))
            .map { it.data }
    }

    /**
     * There are no variables, and the whole Response goes to the caller, so GraphQL errors on the
     * Response stay visible to it.
     */
    override fun fetchChatAuthParams(): Observable<Response<ChatAuthParamsQuery.Data>> {
        return queryExecutor.query(ChatAuthParamsQuery())
    }

    /**
     * The site argument becomes the query's slug, and the size and banner list from
     * PromotionArguments are wrapped with toOptionalResult, so either may be null.
     */
    override fun fetchMyPromotions(
        site: String,
        arguments: PromotionArguments,
        params: BannerUtmParams?
    ): Observable<Response<MyPromotionsQuery.Data>> {
        val query = MyPromotionsQuery(
            slug = site,
            bannerSize = arguments.size().toOptionalResult(),
            type = arguments.banners().toOptionalResult()
        )
        // UTM params are only sent when they are present
        val finalQuery = if (params != null) {
            // When params is present, the query built just above is not used. A second query is
            // built with the same slug, size and banners plus utmParams, and arguments.size() and
            // arguments.banners() are called a second time.
            MyPromotionsQuery(
                slug = site,
                bannerSize = arguments.size().toOptionalResult(),
                type = arguments.banners().toOptionalResult(),
                utmParams = params.toResult()
            )
        } else {
            query
        }

        // Whichever query was chosen goes out through query, not reactQuery, and the full Response
        // is returned.
        return queryExecutor.query(finalQuery)
    }

    /**
     * follow and unfollow pass guuid straight into the generated mutation as its single argument
     * and hand back the full Response.
     */
    override fun follow(guuid: String): Observable<Response<FollowMutation.Data>> {
        return queryExecutor.mutate(FollowMutation(guuid))
    }

    override fun unfollow(guuid: String): Observable<Response<UnFollowMutation.Data>> {
        return queryExecutor.mutate(UnFollowMutation(guuid))
    }

    /**
     * exitChannel also returns the full Response, so callers can check GraphQL errors rather than
     * relying on the stream erroring.
     */
    override fun exitChannel(
        guid: String
    ): Observable<Response<ExitChannelMutation.Data>> {
        return queryExecutor.mutate(ExitChannelMutation(guid))
    }

    /**
     * The numbers are sent as a plain list variable with no encoding, unlike syncPhoneBookV2.
     */
    override fun syncPhoneBook(
        phoneNumbers: List<String>
    ): Observable<Response<PhonebookSyncMutation.Data>> {
        return queryExecutor.mutate(
            PhonebookSyncMutation(phoneNumbers.toResult())
        )
    }

    override fun syncPhoneBookV2(
        phoneNumbers: List<String>
    ): Observable<Response<PhoneBookSyncV2Mutation.Data>> {
        // JSONArray built from the list serialises it as a JSON array of strings, so a list of "a"
        // and "b" becomes ["a","b"] before encryption.
        val jsonPhoneNumbers = JSONArray(phoneNumbers)
        // If device.encrypt returns null, orEmpty turns it into an empty string, and that is still
        // sent as the mutation argument.
        val encrypt = device.encrypt(jsonPhoneNumbers.toString()).orEmpty()
        // The encoded payload is sent as a single line
        val regexify = encrypt.replace("\n", "")
        // The local name regexify holds the encrypted text with every newline removed by a literal
        // replace, not a regex. It is the only argument of the mutation.
        return queryExecutor.mutate(PhoneBookSyncV2Mutation(regexify))
    }

    /**
     * The entity type enum is passed positionally to the generated query, and the full Response is
     * returned.
     */
    override fun fetchReportAbuseReasons(
        entitytType: EntityType
    ): Observable<Response<GetReportAbuseReasonsQuery.Data>> {
        return queryExecutor.query(GetReportAbuseReasonsQuery(entitytType))
    }

    /**
     * count is sent as limit and screenEnum as screen, both wrapped with toResult because neither
     * parameter is nullable.
     */
    override fun fetchRecommendedProfiles(
        count: Int,
        screenEnum: ScreenEnum
    ): Observable<GetRecommendedProfileQuery.Data> {
        return queryExecutor
            .query(
                GetRecommendedProfileQuery(
                    limit = count.toResult(),
                    screen = screenEnum.toResult()
                )
            )
            .map { it.data }
    }

    /**
     * The mobile number is sent as is, while the WLS slug becomes site and the app info builder
     * becomes appInfo, both wrapped with toResult.
     */
    override fun sendOtp(
        req: GetOtpRequest
    ): Observable<VerifyMobileSendOTPMutation.Data> {
        return queryExecutor
            .mutate(
                VerifyMobileSendOTPMutation(
                    mobileNumber = req.getMobileNum(),
                    site = req.getWlsSlug().toResult(),
                    appInfo = req.getAppInfoBuilder().toResult()
                )
            )
            .map { it.data }
    }

    /**
     * Unlike sendOtp, no site is sent. The request carries the mobile number, the OTP and the
     * wrapped app info.
     */
    override fun validateOtp(
        req: SendOtpRequest
    ): Observable<VerifyMobileValidateOTPMutation.Data> {
        return queryExecutor
            .mutate(
                VerifyMobileValidateOTPMutation(
                    mobileNumber = req.getMobileNum(),
                    otp = req.getOtp(),
                    appInfo = req.getAppInfoBuilder().toResult()
                )
            )
            .map { it.data }
    }

    /**
     * The app info from the request is the only variable sent to this mutation.
     */
    override fun logoutFromAllDevices(
        req: LogoutRequest
    ): Observable<LogoutFromAllDevicesMutation.Data> {

        return queryExecutor
            .mutate(
                LogoutFromAllDevicesMutation(appInfo = req.getAppInfoBuilder().toResult())
            )
            .map { it.data }
    }

    /**
     * Wraps a value with Input.of. Here it is used for non-null arguments, and for params
     * only after its null check.
     */
    private fun <V> V.toResult(): Input<V> {
        // Builds an Input from the receiver and is used for values already known to be present,
        // including params in fetchMyPromotions after its null check smart-casts it.
        return Input.of(this)
    }

    /**
     * Wraps with Input.ofNullable. Every nullable parameter in this class goes through this
     * helper, never through toResult.
     */
    private fun <V> V?.toOptionalResult(): Input<V> {
        // Builds an Input from a value that may be null. The feed queries below pass every
        // nullable parameter through here.
        return Input.ofNullable(this)
    }

    /**
     * userId is sent as publisherId and entityType as reasonId. reason and userComments are
     * wrapped with toResult, while channelUrl and messageId are passed unwrapped.
     */
    override fun reportMessage(
        userId: Int,
        entityType: Int,
        reason: String,
        userComments: String,
        channelUrl: String,
        messageId: String
    ): Observable<Response<ReportMessageMutation.Data>> {

        return queryExecutor.mutate(
            ReportMessageMutation(
                reason = reason.toResult(),
                userComments = userComments.toResult(),
                channelUrl = channelUrl,
                messageId = messageId,
                publisherId = userId,
                reasonId = entityType
            )
        )
    }

    /**
     * The list of channel URLs becomes groupUrlList and the user ids become userList. Both are
     * wrapped, while inviteCode and site are sent as plain values.
     */
    override fun inviteToContest(
        channelUrl: List<String>,
        inviteCode: String,
        userIdList: List<Int>,
        site: String
    ): Observable<InviteToContestMutation.Data> {
        return queryExecutor
            .mutate(
                InviteToContestMutation(
                    inviteCode = inviteCode,
                    groupUrlList = channelUrl.toResult(),
                    userList = userIdList.toResult(),
                    site = site
                )
            )
            .map { it.data }
    }

    /**
     * skipSyndicate is sent as the query's isAwardsEnabled, and userId as id.
     */
    override fun fetchMiniProfile(
        userId: Int,
        skipSyndicate: Boolean
    ): Observable<MiniProfileQuery.Data> {
        return queryExecutor.query(MiniProfileQuery(id = userId, isAwardsEnabled = skipSyndicate))
            .map { it.data }
    }

    /**
     * The search tag is passed positionally, and only the data payload is kept.
     */
    override fun fetchSearch(searchTagType: SearchTag): Observable<GetSearchQuery.Data> {
        return queryExecutor
            .query(GetSearchQuery(searchTagType))
            .map { it.data }
    }

    /**
     * unblockAndFollow takes a guid, while unblock and block below take a numeric userId. All
     * three keep only the data payload.
     */
    override fun unblockAndFollow(guid: String): Observable<UnblockAndFollowMutation.Data> {
        return queryExecutor
            .mutate(UnblockAndFollowMutation(guid))
            .map { it.data }
    }

    override fun unblock(userId: Int): Observable<UnblockMutation.Data> {
        return queryExecutor
            .mutate(UnblockMutation(userId))
            .map { it.data }
    }

    override fun block(userId: Int): Observable<BlockMutation.Data> {
        return queryExecutor
            .mutate(BlockMutation(userId))
            .map { it.data }
    }

    /**
     * The statusType argument is sent as the query's userId, and channelUrl is passed as is.
     */
    override fun fetchUserStatus(
        channelUrl: String,
        statusType: Int
    ): Observable<GetUserStatusQuery.Data> {
        return queryExecutor
            .query(GetUserStatusQuery(channelUrl = channelUrl, userId = statusType))
            .map { it.data }
    }

    /**
     * statusDuration is sent as secondUserId, wrapped with toResult, while statusType goes through
     * as the enum value.
     */
    override fun updateUserStatus(
        channelUrl: String,
        statusType: StatusType,
        statusDuration: Int
    ): Observable<UpdateUserStatusMutation.Data> {
        return queryExecutor
            .mutate(
                UpdateUserStatusMutation(
                    channelUrl = channelUrl,
                    statusType = statusType,
                    secondUserId = statusDuration.toResult()
                )
            )
            .map { it.data }
    }

    override fun getOpponentInformationForChatWindow(userId: Int): Observable<GetOpponentInformationForChatWindowQuery.Data> {
        return queryExecutor
            .query(GetOpponentInformationForChatWindowQuery(userId))
            .map { it.data }
    }

    override fun fetchMessageRequestCount(): Observable<MessageRequestCountQuery.Data> {
        return queryExecutor
            .query(MessageRequestCountQuery())
            .map { it.data }
    }

    /**
     * useGuid is sent as guid next to channelUrl, and the stream emits the mutation's data
     * payload.
     */
    override fun declineAndBlockRequest(
        useGuid: String,
        channelUrl: String
    ): Observable<DeclineAndBlockRequestMutation.Data> {
        return queryExecutor
            .mutate(
                DeclineAndBlockRequestMutation(
                    channelUrl = channelUrl,
                    guid = useGuid
                )
            )
            .map {
                it.data
            }
    }

    /**
     * Only the acceptMessageRequestV2 field of the payload is emitted, not the whole data object.
     */
    override fun acceptMessageRequest(
        userGuid: String,
        channelUrl: String
    ): Observable<Boolean> {
        return queryExecutor
            .mutate(
                AcceptMessageRequestMutation(channelUrl = channelUrl, guid = userGuid)
            )
            .map {
                // A missing data object or a null field makes this lambda return null, which
                // RxJava 2 turns into a stream error, not a false value.
                it.data?.acceptMessageRequestV2
            }
    }

    /**
     * This works like acceptMessageRequest but reads declineMessageRequestV2. The same null rule
     * applies to what the lambda returns.
     */
    override fun declineMessageRequest(
        userGuid: String,
        channelUrl: String
    ): Observable<Boolean> {
        return queryExecutor
            .mutate(
                DeclineMessageRequestMutation(channelUrl = channelUrl, guid = userGuid)
            )
            .map {
                it.data?.declineMessageRequestV2
            }
    }

    override fun fetchUserProperties(): Observable<UserPropertiesQuery.Data> {
        return queryExecutor
            .query(UserPropertiesQuery())
            .map { it.data }
    }

    override fun fetchGlRanks(channelUrl: String): Observable<GlRanksQuery.Data> {
        return queryExecutor
            .query(GlRanksQuery(channelUrl = channelUrl))
            .map { it.data }
    }

    override fun getChannelAndConnectionInfo(guuid: String): Observable<ChannelAndConnectionInfoQuery.Data> {
        return queryExecutor
            .query(ChannelAndConnectionInfoQuery(userGuid = guuid))
            .map { it.data }
    }

    override fun fetchMappedChatOfContest(contestId: String): Observable<GetMappedChatOfContestQuery.Data> {
        return queryExecutor
            .query(GetMappedChatOfContestQuery(contestId = contestId))
            .map { it.data }
    }

    override fun fetchUnreadCountOfAGroup(groupId: String): Observable<FetchUnreadCountOfAGroupQuery.Data> {
        return queryExecutor
            .query(FetchUnreadCountOfAGroupQuery(groupId))
            .map { it.data }
    }

    /**
     * The single userId is wrapped in a one-element list because the mutation takes users as a
     * list. removeAdminFromGroup below does the same.
     */
    override fun makeGroupAdmin(
        userId: String,
        channelUrl: String
    ): Observable<MakeGroupAdminMutation.Data> {
        return queryExecutor
            .mutate(
                MakeGroupAdminMutation(
                    channelUrl = channelUrl,
                    users = listOf(userId)
                )
            )
            .map { it.data }
    }

    override fun removeAdminFromGroup(
        userId: String,
        channelUrl: String
    ): Observable<RemoveAdminFromGroupMutation.Data> {
        return queryExecutor
            .mutate(
                RemoveAdminFromGroupMutation(
                    channelUrl = channelUrl,
                    users = listOf(userId)
                )
            )
            .map { it.data }
    }

    override fun fetchUserLang(): Observable<FetchUserLangQuery.Data> {
        return queryExecutor
            .query(FetchUserLangQuery())
            .map { it.data }
    }

    /**
     * The channel URL is passed positionally to the generated query.
     */
    override fun fetchChannelCardData(channelUrl: String): Observable<ChannelCardDataQuery.Data> {
        return queryExecutor
            .query(ChannelCardDataQuery(channelUrl))
            .map { it.data }
    }

    override fun fetchDmChatCardData(userId: Int): Observable<DMChatCardDataQuery.Data> {
        return queryExecutor
            .query(DMChatCardDataQuery(userId))
            .map { it.data }
    }

    /**
     * The ids list is passed unwrapped as userIds, and an empty list is sent as is.
     */
    override fun fetchReactionUserDetails(userIds: List<String>): Observable<ReactionUserDetailsQuery.Data> {
        return queryExecutor
            .query(ReactionUserDetailsQuery(userIds = userIds))
            .map { it.data }
    }

    /**
     * Many arguments reach the query under other names: paginationCount becomes pageCount,
     * prematurePaginationCount becomes page, tourid becomes
     * excludedTourIdsForPromotionalTourMatches, currentTab becomes wlsId, checkLLTag becomes
     * filterFetch, jJSearch becomes showCustomMatches, contestTypeTab becomes pageSize and
     * sportFilter becomes excludedTourIdsForSuggestedTourMatches.
     */
    override fun fetchUpcomingMatches(
        slug: String,
        paginationCount: Int,
        prematurePaginationCount: Int,
        tourid: List<Int>?,
        filterList: List<FilterValues>?,
        fantasyType: String?,
        matchSection: MatchSection,
        currentTab: Int,
        checkLLTag: Boolean?,
        jJSearch: Boolean?,
        contestTypeTab: Int?,
        sportFilter: List<Int>?,
        byPassCache: Boolean?
    ): Observable<Response<ShmeUpcomingMatchesQuery.Data>> {

        // slug, the two page counts, matchSection and currentTab are passed bare because they are
        // non-null. Every nullable argument goes through toOptionalResult.
        val query = ShmeUpcomingMatchesQuery(
            slug = slug,
            pageCount = paginationCount,
            page = prematurePaginationCount,
            excludedTourIdsForPromotionalTourMatches = tourid.toOptionalResult(),
            filterValues = filterList.toOptionalResult(),
            personalizedVariant = fantasyType.toOptionalResult(),
            matchSection = matchSection,
            wlsId = currentTab,
            filterFetch = checkLLTag.toOptionalResult(),
            showCustomMatches = jJSearch.toOptionalResult(),
            pageSize = contestTypeTab.toOptionalResult(),
            excludedTourIdsForSuggestedTourMatches = sportFilter.toOptionalResult(),
            shouldShowSuggestedTours = byPassCache.toOptionalResult()
        )
        // The four feed methods go through reactQuery; every other request uses query or mutate.
        // Flags such as bypassCache and forceUpdateCache are only sent as query variables. They
        // don't change which of these paths is taken.
        return queryExecutor.reactQuery(query)
    }

    /**
     * startTime is not nullable but is still wrapped with toOptionalResult. forceUpdateCache is
     * sent as showJoinCount.
     */
    override fun fetchMyMatchesCarousel(
        slug: String,
        startTime: CompareDate,
        forceUpdateCache: Boolean?
    ): Observable<Response<MyMatchesCarouselQuery.Data>> {
        val query = MyMatchesCarouselQuery(
            slug = slug,
            startTime = startTime.toOptionalResult(),
            showJoinCount = forceUpdateCache.toOptionalResult()
        )
        return queryExecutor.reactQuery(query)
    }

    override fun offers(
        slug: String,
        size: Size?,
        list: List<FeedBannerType>?,
        params: BannerUtmParams?,
        forceUpdateCache: Boolean?
    ): Observable<Response<OffersQuery.Data>> {

        // forceUpdateCache is sent as shouldCallPromotionalBanner. Unlike fetchMyPromotions,
        // utmParams is always set here, through toOptionalResult, even when params is null.
        val query = OffersQuery(
            slug = slug,
            bannerSize = size.toOptionalResult(),
            types = list.toOptionalResult(),
            utmParams = params.toOptionalResult(),
            shouldCallPromotionalBanner = forceUpdateCache.toOptionalResult()
        )

        return queryExecutor.reactQuery(query)
    }

    /**
     * The optional tour id list becomes tourIds, and the full Response comes back through
     * reactQuery.
     */
    override fun fetchPromotionalMatches(
        slug: String,
        list: List<Int>?
    ): Observable<Response<PromotionalMatchesQuery.Data>> {
        val query = PromotionalMatchesQuery(
            slug = slug,
            tourIds = list.toOptionalResult()
        )

        return queryExecutor.reactQuery(query)
    }

    /**
     * There are no variables. This takes the plain query path and keeps only the data payload,
     * like fetchMeData.
     */
    override fun fetchProfileLite(): Observable<ProfileLiteQuery.Data> {
        return queryExecutor
            .query(ProfileLiteQuery())
            .map { it.data }
    }
}
