/*
 * Reads one Action from a list item by opening the item as an object and passing the nested reader
 * to PaymentTypeActionReader.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object PaymentTypeActionsReader : Function1<ResponseReader.ListItemReader,
    PaymentSectionsQuery.Action> {
  override fun invoke(reader: ResponseReader.ListItemReader): PaymentSectionsQuery.Action =
      reader.readObject { reader ->
      PaymentTypeActionReader.invoke(reader) }
}
