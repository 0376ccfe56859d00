package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$2`
import o.onStateChanged

/**
 * Stateless; every call delegates to LiveBroadcast.invoke on the given reader.
 */
public class LiveBroadcastMapper : `ComponentActivity$2$2`<ShmeUpcomingMatchesQuery.LiveBroadcast> {
  public override fun map(responseReader: onStateChanged): ShmeUpcomingMatchesQuery.LiveBroadcast =
      ShmeUpcomingMatchesQuery.LiveBroadcast.invoke(responseReader)
}
