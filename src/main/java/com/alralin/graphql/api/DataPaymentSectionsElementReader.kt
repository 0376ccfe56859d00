package com.alralin.graphql.api

import shared.Reader

/**
 * Parses one section object, while DataPaymentSectionsReader handles each item of the list.
 */
internal object DataPaymentSectionsElementReader : Function1<Reader, PaymentSectionsQuery.PaymentSection> {
  override fun invoke(reader: Reader): PaymentSectionsQuery.PaymentSection =
      PaymentSectionsQuery.PaymentSection.invoke(reader)
}
