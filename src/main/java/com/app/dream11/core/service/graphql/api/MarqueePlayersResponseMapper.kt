package com.app.dream11.core.service.graphql.api

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Exposes MarqueePlayers.invoke through the ResponseFieldMapper interface for the response reader.
 */
class MarqueePlayersResponseMapper: ResponseFieldMapper<ShmeUpcomingMatchesQuery.MarqueePlayers> {
  override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.MarqueePlayers =
      ShmeUpcomingMatchesQuery.MarqueePlayers.invoke(responseReader)
}
