/*
 * Exposes PaymentSectionsQuery.PaymentType parsing as a function object, handing the reader
 * unchanged to PaymentType's invoke.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object PaymentSectionPaymentTypesReader : Function1<ResponseReader, PaymentSectionsQuery.PaymentType> {
  override fun invoke(reader: ResponseReader): PaymentSectionsQuery.PaymentType =
      PaymentSectionsQuery.PaymentType.invoke(reader)
}
