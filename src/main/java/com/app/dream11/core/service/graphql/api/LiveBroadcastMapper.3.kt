package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Stateless; every call delegates to LiveBroadcast.invoke on the given reader.
 */
public class LiveBroadcastMapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.LiveBroadcast> {
  public override fun map(responseReader: onStateChanged): ShmeUpcomingMatchesQuery.LiveBroadcast =
      ShmeUpcomingMatchesQuery.LiveBroadcast.invoke(responseReader)
}
