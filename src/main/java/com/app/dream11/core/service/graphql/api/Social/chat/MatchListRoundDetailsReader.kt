/*
 * Provides RoundDetails parsing as a Function1 over ResponseReader, handing the reader unchanged
 * to RoundDetails' companion invoke.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

internal object MatchListRoundDetailsReader : Function1<ResponseReader,
    MatchListForGroupQuery.RoundDetails> {
  override fun invoke(reader: ResponseReader): MatchListForGroupQuery.RoundDetails =
      MatchListForGroupQuery.RoundDetails.invoke(reader)
}
