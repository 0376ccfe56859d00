package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as Reader

/**
 * Reads the AsWalletDetails variant by forwarding to AsWalletDetails.invoke.
 */
internal object OptionAsWalletDetailsReader : Function1<Reader, PaymentSectionsQuery.AsWalletDetails> {
  override fun invoke(reader: Reader): PaymentSectionsQuery.AsWalletDetails =
      PaymentSectionsQuery.AsWalletDetails.invoke(reader)
}
