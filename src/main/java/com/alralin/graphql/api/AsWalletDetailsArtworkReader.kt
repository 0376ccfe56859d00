package com.alralin.graphql.api

import shared.Reader

/**
 * Wallet artwork parses as Artwork2, and this object only forwards the reader.
 */
internal object AsWalletDetailsArtworkReader : Function1<Reader, PaymentSectionsQuery.Artwork2> {
  override fun invoke(reader: Reader): PaymentSectionsQuery.Artwork2 =
      PaymentSectionsQuery.Artwork2.invoke(reader)
}
