/*
 * Reads one Artwork from a list item by opening the item as an object and passing the nested
 * reader to TypeArtworkReader from PaymentSectionsQueryMappers.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.alralin.graphql.api.PaymentSectionsQueryMappers.TypeArtworkReader

internal object TypeArtworkListItemReader : Function1<ResponseReader.ListItemReader,
    PaymentSectionsQuery.Artwork> {
  override fun invoke(reader: ResponseReader.ListItemReader): PaymentSectionsQuery.Artwork =
      reader.readObject { reader ->
      TypeArtworkReader.invoke(reader) }
}
