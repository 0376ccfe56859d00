package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as Reader

/**
 * Netbanking artwork parses as Artwork1, a different type from wallet and UPI artwork.
 */
internal object AsNetbankingBanksArtworkReader : Function1<Reader, PaymentSectionsQuery.Artwork1> {
  override fun invoke(reader: Reader): PaymentSectionsQuery.Artwork1 =
      PaymentSectionsQuery.Artwork1.invoke(reader)
}
