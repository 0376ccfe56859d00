/*
 * Pulls only the data payload out of a Me query result.
 */
package o

import com.app.dream11.core.service.graphql.api.MeQuery
import common.QueryResult

object MeDataExtractor:  (QueryResult<MeQuery.Data>) -> MeQuery.Data {
   override fun invoke(it: QueryResult<MeQuery.Data>): MeQuery.Data = it.data
}
