package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Edge
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Wraps Edge.invoke so MatchesEdgesReader can pass it to readObject.
 */
internal object MatchesEdgeReader : Function1<ResponseReader, Edge> {
  public override fun invoke(reader: ResponseReader): Edge = Edge.invoke(reader)
}
