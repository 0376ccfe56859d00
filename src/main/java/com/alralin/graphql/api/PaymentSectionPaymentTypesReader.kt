package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as Reader

/**
 * Parses one PaymentType entry and keeps no state, so the single instance can be reused.
 */
internal object PaymentSectionPaymentTypesReader : Function1<Reader, PaymentSectionsQuery.PaymentType> {
  override fun invoke(reader: Reader): PaymentSectionsQuery.PaymentType =
      PaymentSectionsQuery.PaymentType.invoke(reader)
}
