package com.app.dream11.core.service.graphql.api.fragment

import o.`ComponentActivity$2$2`
import o.onStateChanged

/**
 * Delegates to PrizeAmount.invoke, so mapper and direct parsing always agree.
 */
public class PrizeAmountMapper : `ComponentActivity$2$2`<ContestItem.PrizeAmount> {
  override fun map(responseReader: onStateChanged): ContestItem.PrizeAmount =
      ContestItem.PrizeAmount.invoke(responseReader)
}
