/*
 * Function that turns a nested object's reader into a PrizeAmount, shaped for use as a readObject
 * callback.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.PrizeAmount
import com.apollographql.apollo.api.internal.ResponseReader

internal object DisplayContestPrizeAmountReader : Function1<ResponseReader, PrizeAmount> {
  override fun invoke(reader: ResponseReader): PrizeAmount = PrizeAmount(reader)
}
