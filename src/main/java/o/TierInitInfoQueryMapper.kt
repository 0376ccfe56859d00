package o

import com.apollographql.apollo.api.Response
import com.app.dream11.core.service.graphql.api.tier.TierInitInfoQuery

/**
 * Mapper object that passes a TierInitInfoQuery response through unchanged.
 */
object TierInitInfoQueryMapper :
    (Response<TierInitInfoQuery.Data>) -> Response<TierInitInfoQuery.Data> {
    /**
     * Returns the input Response unchanged.
     *
     * @param it The input Response<TierInitInfoQuery.Data>
     * @return The same Response<TierInitInfoQuery.Data>
     */
    override fun invoke(it: Response<TierInitInfoQuery.Data>): Response<TierInitInfoQuery.Data> {
        // The same instance comes back, not a copy; callers get the full response and must check
        // for missing data.
        return it
    }
}
