/*
 * Builds a ContestSummary2 from a response reader by delegating entirely to
 * ContestSummary2.invoke. As a Function1, it can be passed directly as a reader callback.
 */
package com.app.dream11.core.service.graphql.api

import kotlin.jvm.functions.Function1
import com.apollographql.apollo.api.internal.ResponseReader

internal object Match1ContestSummaryMapper: Function1<ResponseReader, ShmeUpcomingMatchesQuery.ContestSummary2> {
  override fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.ContestSummary2 =
      ShmeUpcomingMatchesQuery.ContestSummary2.invoke(reader)
}
