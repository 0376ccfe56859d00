/*
 * Parses one PaymentSection by delegating to its invoke, and DataPaymentSectionsReader passes this
 * object to readObject.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object DataPaymentSectionsElementReader : Function1<ResponseReader, PaymentSectionsQuery.PaymentSection> {
  override fun invoke(reader: ResponseReader): PaymentSectionsQuery.PaymentSection =
      PaymentSectionsQuery.PaymentSection.invoke(reader)
}
