package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as Reader

// Reads one list item as a PaymentSection object.
internal object DataPaymentSectionsReader : Function1<Reader.ListItemReader, PaymentSectionsQuery.PaymentSection> {
  /**
   * The cast throws if read yields null or a value that is not a PaymentSection.
   */
  override fun invoke(reader: Reader.ListItemReader): PaymentSectionsQuery.PaymentSection =
      reader.readObject(DataPaymentSectionsElementReader) as PaymentSectionsQuery.PaymentSection
}
