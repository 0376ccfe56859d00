/*
 * Apollo field mapper that builds a CurrentPrizeAmount by passing the response reader to its
 * constructor, leaving all field parsing to that type.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.CurrentPrizeAmount
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class CurrentPrizeAmountMapper : ResponseFieldMapper<CurrentPrizeAmount> {
  override fun map(responseReader: ResponseReader): CurrentPrizeAmount = CurrentPrizeAmount(responseReader)
}
