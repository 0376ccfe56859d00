/*
 * Writes a nullable list of Artwork1 objects, emitting each element through its own marshaller in
 * list order.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object ArtworkListItemsWriter : Function2<List<OffersQuery.Artwork1>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(artworkList: List<OffersQuery.Artwork1>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes no items.
    if (artworkList != null) {
      artworkList.forEach { artworkListItem ->
        listItemWriter.writeObject(artworkListItem.marshaller())
      }
    }
  }
}
