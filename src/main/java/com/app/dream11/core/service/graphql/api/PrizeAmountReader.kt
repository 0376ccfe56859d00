package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Delegates entirely to PrizeAmount.invoke, so parsing changes belong there, not here.
 */
internal object PrizeAmountReader : (onStateChanged) -> ContestShareQuery.PrizeAmount {
  override fun invoke(reader: onStateChanged): ContestShareQuery.PrizeAmount =
      ContestShareQuery.PrizeAmount.invoke(reader)
}
