package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object PaymentSectionPaymentTypesReader : Function1<ResponseReader.ListItemReader,
    PaymentSectionsQuery.PaymentType> {
  /**
   * Reads one list element as a nested object and builds a PaymentType from it.
   */
  override fun invoke(reader: ResponseReader.ListItemReader): PaymentSectionsQuery.PaymentType =
      reader.readObject { reader -> PaymentTypeReader.invoke(reader) }
}
