package com.app.dream11.core.service.graphql.api.fragment

import o.`ComponentActivity$2$2`
import o.onStateChanged

/**
 * Delegates to CurrentPrizeAmount.invoke, so mapper and direct parsing always agree.
 */
public class CurrentPrizeAmountMapper : `ComponentActivity$2$2`<ContestItem.CurrentPrizeAmount> {
  override fun map(responseReader: onStateChanged): ContestItem.CurrentPrizeAmount =
      ContestItem.CurrentPrizeAmount.invoke(responseReader)
}
