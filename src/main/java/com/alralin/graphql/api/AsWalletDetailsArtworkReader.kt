package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as Reader

/**
 * Wallet artwork parses as Artwork2, and this object only forwards the reader.
 */
internal object AsWalletDetailsArtworkReader : Function1<Reader, PaymentSectionsQuery.Artwork2> {
  override fun invoke(reader: Reader): PaymentSectionsQuery.Artwork2 =
      PaymentSectionsQuery.Artwork2.invoke(reader)
}
