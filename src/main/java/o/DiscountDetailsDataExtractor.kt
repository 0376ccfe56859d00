/*
 * Unwraps a discount-details query result and hands back only its data payload.
 */
package o

import com.app.dream11.core.service.graphql.api.DiscountDetailsQuery
import common.QueryResult

object DiscountDetailsDataExtractor: (QueryResult<DiscountDetailsQuery.Data>) -> DiscountDetailsQuery.Data {
   override fun invoke(it: QueryResult<DiscountDetailsQuery.Data>): DiscountDetailsQuery.Data = it.data
}
