package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$2`
import o.onStateChanged

/**
 * map always returns a ContestSummary; all field reading lives in ContestSummary.invoke.
 */
public class ContestSummaryMapper : `ComponentActivity$2$2`<Any?> {
  public override fun map(responseReader: onStateChanged): PromotionalMatchesQuery.ContestSummary =
      PromotionalMatchesQuery.ContestSummary.invoke(responseReader)
}
