package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * Writes each [GetSavedCardDetailQuery.Artwork] of a list through the given list item writer.
 */
internal object ArtworkListMarshaller : (List<GetSavedCardDetailQuery.Artwork>?, ResponseWriter.ListItemWriter) -> Unit {
  override fun invoke(list: List<GetSavedCardDetailQuery.Artwork>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes nothing; otherwise each artwork is written in list order.
    list?.forEach { listItemWriter.writeObject(it.marshaller()) }
  }
}
