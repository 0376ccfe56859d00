/*
 * Writes a nullable list of Action values as list items, each written as an object by its own
 * marshaller; null writes nothing.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object PaymentTypeActionsWriter : Function2<List<PaymentSectionsQuery.Action>?,
    ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<PaymentSectionsQuery.Action>?,
      listItemWriter: ResponseWriter.ListItemWriter) {
    list?.forEach {
      listItemWriter.writeObject(it.marshaller())
    }
  }
}
