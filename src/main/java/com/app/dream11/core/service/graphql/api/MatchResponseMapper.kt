package com.app.dream11.core.service.graphql.api

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Exposes Match.invoke through the ResponseFieldMapper interface for the response reader.
 */
class MatchResponseMapper: ResponseFieldMapper<ShmeUpcomingMatchesQuery.Match> {
  override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.Match =
      ShmeUpcomingMatchesQuery.Match.invoke(responseReader)
}
