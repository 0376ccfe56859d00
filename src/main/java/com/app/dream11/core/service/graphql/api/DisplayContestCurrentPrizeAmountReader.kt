/*
 * Function form of CurrentPrizeAmount construction, shaped for Apollo's readObject, which calls it
 * with the nested object's reader.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.CurrentPrizeAmount
import com.apollographql.apollo.api.internal.ResponseReader

internal object DisplayContestCurrentPrizeAmountReader : Function1<ResponseReader, CurrentPrizeAmount> {
  override fun invoke(reader: ResponseReader): CurrentPrizeAmount = CurrentPrizeAmount(reader)
}
