package common

import com.apollographql.apollo.api.Response
import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardModel
import com.app.dream11.core.service.graphql.api.ChatAuthParamsQuery
import com.app.dream11.core.service.graphql.api.Social.GetMappedChatOfContestQuery
import com.app.dream11.core.service.graphql.api.Social.GetReportAbuseReasonsQuery
import com.app.dream11.core.service.graphql.api.Social.chat.DynamicContestChatCardQuery
import com.app.dream11.core.service.graphql.api.Social.chat.DynamicTeamShareChatCardQuery
import com.app.dream11.core.service.graphql.api.Social.chat.FetchUnreadCountOfAGroupQuery
import com.app.dream11.core.service.graphql.api.Social.chat.IsUserBannedFromChatQuery
import com.app.dream11.core.service.graphql.api.Social.chat.ReportMessageMutation
import com.app.dream11.core.service.graphql.api.type.EntityType
import io.reactivex.Observable

/** The app's server APIs by area. */
class ApiService(private val repository: GraphQLRepository) {
    fun getChatApi(): ChatApi = ChatApi(repository)

    /** The chat's requests, for chat.TeamShareQueryMapper. */
    val api: ChatApi
        get() = getChatApi()
}

/** The chat's requests to the app's GraphQL server. */
class ChatApi(private val repository: GraphQLRepository) {
    /** The chat server's user id and access token of the signed-in user. */
    fun getChatAuthParams(): Observable<Response<ChatAuthParamsQuery.Data>> =
        repository.fetchChatAuthParams()

    fun getDynamicTeamShareCard(card: TeamShareCardModel): Observable<DynamicTeamShareChatCardQuery.Data> =
        repository.fetchDynamicTeamShareChatCard(card.match.site, card.match.matchId, card.snapshotId)

    /** A shared team's live card: the team's snapshot in its match on the site (chat.TeamShareQueryMapper's call). */
    fun getDynamicTeamShareChatCard(site: String, matchId: Int, snapshotId: String): Observable<DynamicTeamShareChatCardQuery.Data> =
        repository.fetchDynamicTeamShareChatCard(site, matchId, snapshotId)

    /** A contest card's live data; the tour is the contest's series. */
    fun getDynamicContestCard(site: String, tourId: Int, matchId: Int, contestId: String): Observable<DynamicContestChatCardQuery.Data> =
        repository.fetchDynamicContestChatCard(site, matchId, tourId, contestId)

    fun getReportAbuseReasons(entityType: EntityType): Observable<Response<GetReportAbuseReasonsQuery.Data>> =
        repository.fetchReportAbuseReasons(entityType)

    fun reportMessage(userId: Int, entityType: Int, reason: String, userComments: String, channelUrl: String, messageId: String): Observable<Response<ReportMessageMutation.Data>> =
        repository.reportMessage(userId, entityType, reason, userComments, channelUrl, messageId)

    fun isUserBannedFromChat(userId: Int): Observable<IsUserBannedFromChatQuery.Data> =
        repository.isUserBannedFromChat(userId)

    fun getMappedChatOfContest(contestId: String): Observable<GetMappedChatOfContestQuery.Data> =
        repository.fetchMappedChatOfContest(contestId)

    fun fetchUnreadCountOfAGroup(groupId: String): Observable<FetchUnreadCountOfAGroupQuery.Data> =
        repository.fetchUnreadCountOfAGroup(groupId)
}
