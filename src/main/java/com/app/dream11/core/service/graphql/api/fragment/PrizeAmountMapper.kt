/*
 * ResponseFieldMapper over ContestItem.PrizeAmount.invoke; PrizeAmount is a separate type from
 * CurrentPrizeAmount, and each has its own mapper and reader.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class PrizeAmountMapper : ResponseFieldMapper<ContestItem.PrizeAmount> {
  override fun map(responseReader: ResponseReader): ContestItem.PrizeAmount =
      ContestItem.PrizeAmount.invoke(responseReader)
}
