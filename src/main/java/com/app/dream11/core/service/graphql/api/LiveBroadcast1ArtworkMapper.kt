/*
 * Builds an Artwork1 from a response reader by delegating entirely to Artwork1.invoke. As a
 * Function1, it can be passed directly as a reader callback.
 */
package com.app.dream11.core.service.graphql.api

import kotlin.jvm.functions.Function1
import com.apollographql.apollo.api.internal.ResponseReader

internal object LiveBroadcast1ArtworkMapper: Function1<ResponseReader, ShmeUpcomingMatchesQuery.Artwork1> {
  override fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.Artwork1 =
      ShmeUpcomingMatchesQuery.Artwork1.invoke(reader)
}
