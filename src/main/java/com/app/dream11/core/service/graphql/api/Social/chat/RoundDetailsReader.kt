/*
 * A stateless function object that produces a RoundDetails by forwarding each ResponseReader to
 * RoundDetails.invoke.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

internal object RoundDetailsReader : (ResponseReader) -> ContestListForGroupQuery.RoundDetails {
  override fun invoke(reader: ResponseReader): ContestListForGroupQuery.RoundDetails =
    ContestListForGroupQuery.RoundDetails.invoke(reader)
}
