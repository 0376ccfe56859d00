package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.ContestSummary
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class ContestSummaryMapper : ResponseFieldMapper<ContestSummary> {
  /**
   * Builds ContestSummary from the reader; the nullable return is never null here.
   */
  override fun map(responseReader: ResponseReader): ContestSummary? = ContestSummary(responseReader)
}
