package common

import com.app.dream11.core.service.graphql.api.MatchDataQuery

/**
 * A match's data from the server (the GraphQL query MatchData of the signed-in user's requests).
 */
class MatchRepository(private val requests: () -> GraphQLRepository = { PresenterInjector.graphQLRepository }) {

    fun getMatchData(site: String, tourId: Int, matchId: Int, fetchNotificationData: Boolean): MaybeResult<QueryResponse<MatchDataQuery.Data>> =
        MaybeResult.from(
            requests().fetchMatchData(site, tourId, matchId, fetchNotificationData)
                .map { QueryResponse<MatchDataQuery.Data>(it.data) }
                .firstElement()
        )
}
