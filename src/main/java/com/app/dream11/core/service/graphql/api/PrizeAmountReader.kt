/*
 * Wraps ContestShareQuery.PrizeAmount.invoke in a singleton function object usable wherever a
 * (ResponseReader) -> PrizeAmount is expected.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object PrizeAmountReader : (ResponseReader) -> ContestShareQuery.PrizeAmount {
  override fun invoke(reader: ResponseReader): ContestShareQuery.PrizeAmount =
      ContestShareQuery.PrizeAmount.invoke(reader)
}
