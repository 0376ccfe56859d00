package com.alralin.graphql.api

import o.`ComponentActivity$2$1`

/**
 * Writes each [GetSavedCardDetailQuery.Artwork] of a list through the given list item writer.
 */
internal object ArtworkListMarshaller : (List<GetSavedCardDetailQuery.Artwork>?, `ComponentActivity$2$1`.Instrument) -> Unit {
  override fun invoke(list: List<GetSavedCardDetailQuery.Artwork>?, listItemWriter: `ComponentActivity$2$1`.Instrument) {
    // A null list writes nothing; otherwise each artwork is written in list order.
    list?.forEach { listItemWriter.`$values`(it.marshaller()) }
  }
}
