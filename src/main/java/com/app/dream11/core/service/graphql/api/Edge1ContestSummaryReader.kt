/*
 * Reads a ContestSummary1 object from a response reader by handing the reader to that type's own
 * invoke factory.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

object Edge1ContestSummaryReader : Function1<ResponseReader, ShmeUpcomingMatchesQuery.ContestSummary1> {
  override fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.ContestSummary1 =
    ShmeUpcomingMatchesQuery.ContestSummary1.invoke(reader)
}
