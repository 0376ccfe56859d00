/*
 * Exposes PaymentSectionsQuery.Artwork2 parsing as a function object, handing the reader unchanged
 * to Artwork2's invoke.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object AsWalletDetailsArtworkReader : Function1<ResponseReader, PaymentSectionsQuery.Artwork2> {
  override fun invoke(reader: ResponseReader): PaymentSectionsQuery.Artwork2 =
      PaymentSectionsQuery.Artwork2.invoke(reader)
}
