/*
 * Plugs MatchData.LiveBroadcast.invoke into Apollo's ResponseFieldMapper interface, so a
 * LiveBroadcast can be mapped from whichever ResponseReader is handed to map.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class MatchDataLiveBroadcastMapper : ResponseFieldMapper<MatchData.LiveBroadcast> {
  public override fun map(responseReader: ResponseReader): MatchData.LiveBroadcast =
      MatchData.LiveBroadcast.invoke(responseReader)
}
