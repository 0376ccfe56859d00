package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as Reader

/**
 * Parses one section object, while DataPaymentSectionsReader handles each item of the list.
 */
internal object DataPaymentSectionsElementReader : Function1<Reader, PaymentSectionsQuery.PaymentSection> {
  override fun invoke(reader: Reader): PaymentSectionsQuery.PaymentSection =
      PaymentSectionsQuery.PaymentSection.invoke(reader)
}
