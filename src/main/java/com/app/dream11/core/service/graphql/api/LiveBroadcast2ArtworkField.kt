/*
 * Reads one item of an artwork list as a nested object and hands that object's reader to
 * LiveBroadcast2ArtworkMapper, which builds the Artwork2.
 */
package com.app.dream11.core.service.graphql.api

import kotlin.jvm.functions.Function1
import com.apollographql.apollo.api.internal.ResponseReader

internal object LiveBroadcast2ArtworkField: Function1<ResponseReader.ListItemReader,
    ShmeUpcomingMatchesQuery.Artwork2> {
  override fun invoke(reader: ResponseReader.ListItemReader): ShmeUpcomingMatchesQuery.Artwork2 =
      reader.readObject { LiveBroadcast2ArtworkMapper(it) }
}
