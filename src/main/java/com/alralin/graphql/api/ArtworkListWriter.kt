/*
 * Writes each artwork into a response list as an object via its own marshaller.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

object ArtworkListWriter : Function2<List<CardBinEligibilityQuery.Artwork>?, ResponseWriter.ListItemWriter,
    Unit> {
  override fun invoke(list: List<CardBinEligibilityQuery.Artwork>?, listItemWriter:
      ResponseWriter.ListItemWriter): Unit {
    // A null list adds no items.
    if (list != null) {
      list.forEach  { listItemWriter.writeObject(it.marshaller())
      }
    }
  }
}
