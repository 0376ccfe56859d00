package com.app.dream11.core.service.graphql.api.fragment

import o.onStateChanged

/**
 * Function form of CurrentPrizeAmount.invoke, so it can be passed as a function value.
 */
internal object CurrentPrizeAmountReader : Function1<onStateChanged, ContestItem.CurrentPrizeAmount> {
  override fun invoke(reader: onStateChanged): ContestItem.CurrentPrizeAmount =
      ContestItem.CurrentPrizeAmount.invoke(reader)
}
