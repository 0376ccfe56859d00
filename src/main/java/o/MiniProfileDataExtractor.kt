/*
 * Reduces a mini-profile query result to just its data payload for callers.
 */
package o

import com.app.dream11.core.service.graphql.api.profile.MiniProfileQuery
import common.QueryResult

object MiniProfileDataExtractor: (QueryResult<MiniProfileQuery.Data>) -> MiniProfileQuery.Data {
   override fun invoke(it: QueryResult<MiniProfileQuery.Data>): MiniProfileQuery.Data = it.data
}
