/*
 * Wraps PromotionalMatchesQuery.ContestSummary.invoke as a function object, so code expecting a
 * ResponseReader-to-ContestSummary function can parse contest summaries.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object ContestSummaryReader : Function1<ResponseReader,
    PromotionalMatchesQuery.ContestSummary> {
  public override fun invoke(reader: ResponseReader): PromotionalMatchesQuery.ContestSummary =
      PromotionalMatchesQuery.ContestSummary.invoke(reader)
}
