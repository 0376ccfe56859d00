package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$2`
import o.onStateChanged

/**
 * Mapper form of PrizeAmountReader; both delegate to PrizeAmount.invoke.
 */
class PrizeAmountMapper : `ComponentActivity$2$2`<ContestShareQuery.PrizeAmount> {
  override fun map(responseReader: onStateChanged): ContestShareQuery.PrizeAmount =
      ContestShareQuery.PrizeAmount.invoke(responseReader)
}
