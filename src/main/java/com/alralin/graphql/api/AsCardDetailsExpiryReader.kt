package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as Reader

/**
 * Forwards to Expiry.invoke and holds no state, so one shared instance suffices.
 */
internal object AsCardDetailsExpiryReader : Function1<Reader, PaymentSectionsQuery.Expiry> {
  override fun invoke(reader: Reader): PaymentSectionsQuery.Expiry =
      PaymentSectionsQuery.Expiry.invoke(reader)
}
