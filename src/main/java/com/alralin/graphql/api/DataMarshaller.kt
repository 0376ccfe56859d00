/*
 * Writes a list of PaymentSection objects into a list writer, one object per element.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object DataMarshaller : Function2<List<PaymentSectionsQuery.PaymentSection>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<PaymentSectionsQuery.PaymentSection>?, listItemWriter: ResponseWriter.ListItemWriter):
      Unit {
    // A null list writes no items, and the items keep the list's order.
    list?.forEach {
      listItemWriter.writeObject(it.marshaller())
    }
  }
}
