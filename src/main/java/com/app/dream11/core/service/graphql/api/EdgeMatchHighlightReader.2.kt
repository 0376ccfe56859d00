package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Yields MatchHighlight, a separate type from Edge1MatchHighlightReader's MatchHighlight1.
 */
object EdgeMatchHighlightReader : Function1<ResponseReader, ShmeUpcomingMatchesQuery.MatchHighlight> {
  override fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.MatchHighlight =
    ShmeUpcomingMatchesQuery.MatchHighlight.invoke(reader)
}
