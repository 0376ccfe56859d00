/*
 * Serializes a list of Artwork values into a response list, writing each artwork as one object
 * item through its own marshaller.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object LiveBroadcastArtworksMarshaller : Function2<List<PromotionalMatchesQuery.Artwork>?,
    ResponseWriter.ListItemWriter, Unit> {
  public override fun invoke(list: List<PromotionalMatchesQuery.Artwork>?,
      listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes no items, and an empty list writes none either.
    if (list != null) {
      for (item in list) {
        listItemWriter.writeObject(item.marshaller())
      }
    }
  }
}
