package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * A Function1 wrapper; parsing itself stays in ContestSummary.invoke and this holds no state.
 */
object EdgeContestSummaryReader : Function1<ResponseReader, ShmeUpcomingMatchesQuery.ContestSummary> {
  override fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.ContestSummary =
    ShmeUpcomingMatchesQuery.ContestSummary.invoke(reader)
}
