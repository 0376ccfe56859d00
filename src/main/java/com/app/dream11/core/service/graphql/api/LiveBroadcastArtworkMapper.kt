/*
 * Builds an Artwork from a response reader by delegating entirely to Artwork.invoke. As a
 * Function1, it can be passed directly as a reader callback.
 */
package com.app.dream11.core.service.graphql.api

import kotlin.jvm.functions.Function1
import com.apollographql.apollo.api.internal.ResponseReader

internal object LiveBroadcastArtworkMapper: Function1<ResponseReader, ShmeUpcomingMatchesQuery.Artwork> {
  override fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.Artwork =
      ShmeUpcomingMatchesQuery.Artwork.invoke(reader)
}
