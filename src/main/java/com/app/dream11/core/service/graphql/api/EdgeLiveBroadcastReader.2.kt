package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Lets LiveBroadcast.invoke be passed wherever a reader function is expected; holds no state.
 */
object EdgeLiveBroadcastReader : Function1<ResponseReader, ShmeUpcomingMatchesQuery.LiveBroadcast> {
  override fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.LiveBroadcast =
    ShmeUpcomingMatchesQuery.LiveBroadcast.invoke(reader)
}
