/*
 * Creates an EntryFee from a nested object's reader, leaving all field reading to the EntryFee
 * constructor.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.EntryFee
import com.apollographql.apollo.api.internal.ResponseReader

internal object DisplayContestEntryFeeReader : Function1<ResponseReader, EntryFee> {
  override fun invoke(reader: ResponseReader): EntryFee = EntryFee(reader)
}
