/*
 * Writes a nullable list of payment types into a response list writer, one object per element,
 * using each element's marshaller.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object PaymentSectionPaymentTypesWriter : Function2<List<PaymentSectionsQuery.PaymentType>?,
    ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<PaymentSectionsQuery.PaymentType>?,
      listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes no items, and items are written in list order.
    list?.forEach {
      listItemWriter.writeObject(it.marshaller())
    }
  }
}
