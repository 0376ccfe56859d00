package o

import com.apollographql.apollo.api.Response
import com.app.dream11.core.service.graphql.api.tier.TierDataQuery

/**
 * Mapper object that passes a TierDataQuery response through unchanged.
 */
object TierDataQueryMapper : (Response<TierDataQuery.Data>) -> Response<TierDataQuery.Data> {
    /**
     * Returns the input Response unchanged.
     *
     * @param it The input Response<TierDataQuery.Data>
     * @return The same Response<TierDataQuery.Data>
     */
    override fun invoke(it: Response<TierDataQuery.Data>): Response<TierDataQuery.Data> {
        // Unlike the other mappers, the whole response is returned, so callers read data
        // themselves and must handle its absence.
        return it
    }
}
