/*
 * Writes a nullable list of Artwork values as list items in list order, each object produced by
 * its marshaller; null writes nothing.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object TypeArtworkWriter : Function2<List<PaymentSectionsQuery.Artwork>?,
    ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<PaymentSectionsQuery.Artwork>?,
      listItemWriter: ResponseWriter.ListItemWriter) {
    list?.forEach {
      listItemWriter.writeObject(it.marshaller())
    }
  }
}
