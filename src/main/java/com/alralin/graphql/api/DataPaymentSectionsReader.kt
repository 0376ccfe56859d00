package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as Reader

// Reads one list item as a PaymentSection object.
internal object DataPaymentSectionsReader : Function1<Reader.ListReader, PaymentSectionsQuery.PaymentSection> {
  /**
   * The cast throws if read yields null or a value that is not a PaymentSection.
   */
  override fun invoke(reader: Reader.ListReader): PaymentSectionsQuery.PaymentSection =
      reader.read(DataPaymentSectionsElementReader) as PaymentSectionsQuery.PaymentSection
}
