/*
 * Builds an Artwork2 from a response reader by delegating entirely to Artwork2.invoke. As a
 * Function1, it can be passed directly as a reader callback.
 */
package com.app.dream11.core.service.graphql.api

import kotlin.jvm.functions.Function1
import com.apollographql.apollo.api.internal.ResponseReader

internal object LiveBroadcast2ArtworkMapper: Function1<ResponseReader, ShmeUpcomingMatchesQuery.Artwork2> {
  override fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.Artwork2 =
      ShmeUpcomingMatchesQuery.Artwork2.invoke(reader)
}
