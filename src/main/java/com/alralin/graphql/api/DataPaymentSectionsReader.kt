/*
 * Reads each payment sections list item as an object through DataPaymentSectionsElementReader.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

// Reads one list item as a PaymentSection object.
internal object DataPaymentSectionsReader : Function1<ResponseReader.ListItemReader, PaymentSectionsQuery.PaymentSection> {
  /**
   * Because the cast is to a non-null type, a null item throws instead of becoming a null entry.
   */
  override fun invoke(reader: ResponseReader.ListItemReader): PaymentSectionsQuery.PaymentSection =
      reader.readObject(DataPaymentSectionsElementReader) as PaymentSectionsQuery.PaymentSection
}
