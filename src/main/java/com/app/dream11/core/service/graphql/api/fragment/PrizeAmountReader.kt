/*
 * Stateless Function1 singleton that builds a ContestItem.PrizeAmount by forwarding the reader to
 * PrizeAmount.invoke.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object PrizeAmountReader : Function1<ResponseReader, ContestItem.PrizeAmount> {
  override fun invoke(reader: ResponseReader): ContestItem.PrizeAmount =
      ContestItem.PrizeAmount.invoke(reader)
}
