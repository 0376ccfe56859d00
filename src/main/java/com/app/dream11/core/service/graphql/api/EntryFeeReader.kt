/*
 * Wraps ContestShareQuery.EntryFee.invoke in a singleton function object usable wherever a
 * (ResponseReader) -> EntryFee is expected.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object EntryFeeReader : (ResponseReader) -> ContestShareQuery.EntryFee {
  override fun invoke(reader: ResponseReader): ContestShareQuery.EntryFee =
      ContestShareQuery.EntryFee.invoke(reader)
}
