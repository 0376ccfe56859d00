/*
 * Reads one item of an artwork list as a nested object and hands that object's reader to
 * LiveBroadcast1ArtworkMapper, which builds the Artwork1.
 */
package com.app.dream11.core.service.graphql.api

import kotlin.jvm.functions.Function1
import com.apollographql.apollo.api.internal.ResponseReader

internal object LiveBroadcast1ArtworkField: Function1<ResponseReader.ListItemReader,
    ShmeUpcomingMatchesQuery.Artwork1> {
  override fun invoke(reader: ResponseReader.ListItemReader): ShmeUpcomingMatchesQuery.Artwork1 =
      reader.readObject { LiveBroadcast1ArtworkMapper(it) }
}
