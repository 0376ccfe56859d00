/*
 * Reads one Option from a list item by opening the item as an object and passing the nested reader
 * to PaymentTypeOptionReader.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object PaymentTypeOptionsReader : Function1<ResponseReader.ListItemReader,
    PaymentSectionsQuery.Option> {
  override fun invoke(reader: ResponseReader.ListItemReader): PaymentSectionsQuery.Option =
      reader.readObject { reader ->
      PaymentTypeOptionReader.invoke(reader) }
}
