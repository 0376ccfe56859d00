/*
 * Creates an EffectiveEntryFee from the reader Apollo supplies for that nested object; the
 * constructor does all the field reading.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.EffectiveEntryFee
import com.apollographql.apollo.api.internal.ResponseReader

internal object DisplayContestEffectiveEntryFeeReader : Function1<ResponseReader, EffectiveEntryFee> {
  override fun invoke(reader: ResponseReader): EffectiveEntryFee = EffectiveEntryFee(reader)
}
