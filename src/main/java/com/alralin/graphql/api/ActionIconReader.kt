package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as Reader

/**
 * Stateless adapter that lets Icon4 parsing be passed as a function value.
 */
internal object ActionIconReader : Function1<Reader, PaymentSectionsQuery.Icon4> {
  override fun invoke(reader: Reader): PaymentSectionsQuery.Icon4 =
      PaymentSectionsQuery.Icon4.invoke(reader)
}
