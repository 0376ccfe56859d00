/*
 * Wraps ContestItem.CurrentPrizeAmount.invoke in an Apollo ResponseFieldMapper; map does no
 * reading itself and returns whatever that factory builds from the reader.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class CurrentPrizeAmountMapper : ResponseFieldMapper<ContestItem.CurrentPrizeAmount> {
  override fun map(responseReader: ResponseReader): ContestItem.CurrentPrizeAmount =
      ContestItem.CurrentPrizeAmount.invoke(responseReader)
}
