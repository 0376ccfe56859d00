package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * map always returns a ContestSummary; all field reading lives in ContestSummary.invoke.
 */
public class ContestSummaryMapper : ResponseFieldMapper<Any?> {
  public override fun map(responseReader: onStateChanged): PromotionalMatchesQuery.ContestSummary =
      PromotionalMatchesQuery.ContestSummary.invoke(responseReader)
}
