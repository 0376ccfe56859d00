package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Function form of EntryFee.invoke, so it can be passed as a function value.
 */
internal object EntryFeeReader : Function1<onStateChanged, ContestItem.EntryFee> {
  override fun invoke(reader: onStateChanged): ContestItem.EntryFee =
      ContestItem.EntryFee.invoke(reader)
}
