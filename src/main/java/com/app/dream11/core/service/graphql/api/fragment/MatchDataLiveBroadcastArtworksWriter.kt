/*
 * Writes a nullable list of MatchData.Artwork as response list items, one object per element
 * through that element's marshaller; a null list writes nothing.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

internal object MatchDataLiveBroadcastArtworksWriter : Function2<List<MatchData.Artwork>?,
    ResponseWriter.ListItemWriter, Unit> {
  public override fun invoke(
    `value`: List<MatchData.Artwork>?,
    listItemWriter: ResponseWriter.ListItemWriter,
  ) {
    value?.forEach {
      listItemWriter.writeObject(it.marshaller())
    }
  }
}
