/*
 * Singleton Function1 that forwards a reader to ContestItem.EffectiveEntryFee.invoke, so it can be
 * passed wherever a reading lambda is accepted.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object EffectiveEntryFeeReader : Function1<ResponseReader, ContestItem.EffectiveEntryFee> {
  override fun invoke(reader: ResponseReader): ContestItem.EffectiveEntryFee =
      ContestItem.EffectiveEntryFee.invoke(reader)
}
