package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * This singleton lets EntryFee parsing be passed wherever a reader function is expected.
 */
internal object EntryFeeReader : (onStateChanged) -> ContestShareQuery.EntryFee {
  override fun invoke(reader: onStateChanged): ContestShareQuery.EntryFee =
      ContestShareQuery.EntryFee.invoke(reader)
}
