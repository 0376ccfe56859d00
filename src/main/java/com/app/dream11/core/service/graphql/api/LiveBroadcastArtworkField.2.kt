package com.app.dream11.core.service.graphql.api

import kotlin.jvm.functions.Function1
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads one nested Artwork object by delegating to LiveBroadcastArtworkMapper.
 */
internal object LiveBroadcastArtworkField: Function1<ResponseReader.ObjectReader,
    ShmeUpcomingMatchesQuery.Artwork> {
  override fun invoke(reader: ResponseReader.ObjectReader): ShmeUpcomingMatchesQuery.Artwork =
      reader.readObject(LiveBroadcastArtworkMapper)
}
