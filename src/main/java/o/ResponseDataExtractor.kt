/*
 * Unwraps the data of a leaderboard event subscription response as a reusable function object,
 * giving null when the response has none.
 */
package o

import com.apollographql.apollo.api.Response
import com.app.dream11.core.service.graphql.bayonet.OnLeaderBoardEventSubscription

object ResponseDataExtractor : Function1<Response<OnLeaderBoardEventSubscription.Data>, OnLeaderBoardEventSubscription.Data?> {
    override fun invoke(it: Response<OnLeaderBoardEventSubscription.Data>): OnLeaderBoardEventSubscription.Data? {
        return it.data()
    }
}
