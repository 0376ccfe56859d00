/*
 * Turns a ResponseReader into one Edge through Edge's companion invoke; MatchListEdgeReader calls
 * it for each edge element.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

internal object MatchListEdgeItemReader : Function1<ResponseReader, MatchListForGroupQuery.Edge> {
  override fun invoke(reader: ResponseReader): MatchListForGroupQuery.Edge =
      MatchListForGroupQuery.Edge.invoke(reader)
}
