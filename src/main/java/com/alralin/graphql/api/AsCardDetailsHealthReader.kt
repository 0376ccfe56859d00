package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as Reader

/**
 * Function-typed wrapper around Health.invoke, usable wherever a reader lambda is expected.
 */
internal object AsCardDetailsHealthReader : Function1<Reader, PaymentSectionsQuery.Health> {
  override fun invoke(reader: Reader): PaymentSectionsQuery.Health =
      PaymentSectionsQuery.Health.invoke(reader)
}
