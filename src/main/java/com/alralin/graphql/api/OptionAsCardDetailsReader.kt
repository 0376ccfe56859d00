package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as Reader

/**
 * Reads the AsCardDetails variant by forwarding to AsCardDetails.invoke.
 */
internal object OptionAsCardDetailsReader : Function1<Reader, PaymentSectionsQuery.AsCardDetails> {
  override fun invoke(reader: Reader): PaymentSectionsQuery.AsCardDetails =
      PaymentSectionsQuery.AsCardDetails.invoke(reader)
}
