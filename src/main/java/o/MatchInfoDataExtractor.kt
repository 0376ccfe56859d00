/*
 * Maps a match-info query result to its data payload and drops everything else the result carries.
 */
package o

import com.app.dream11.core.service.graphql.api.FetchMatchInfoFromTourIdQuery
import common.QueryResult

object MatchInfoDataExtractor: (QueryResult<FetchMatchInfoFromTourIdQuery.Data>) -> FetchMatchInfoFromTourIdQuery.Data {
   override fun invoke(it: QueryResult<FetchMatchInfoFromTourIdQuery.Data>): FetchMatchInfoFromTourIdQuery.Data = it.data
}
