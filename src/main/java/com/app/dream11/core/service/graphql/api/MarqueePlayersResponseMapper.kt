/*
 * Exposes MarqueePlayers.invoke through Apollo's ResponseFieldMapper interface, so a
 * MarqueePlayers can be built wherever a field mapper is expected.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MarqueePlayersResponseMapper: ResponseFieldMapper<ShmeUpcomingMatchesQuery.MarqueePlayers> {
  override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.MarqueePlayers =
      ShmeUpcomingMatchesQuery.MarqueePlayers.invoke(responseReader)
}
