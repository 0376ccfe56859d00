/*
 * Exposes PaymentSectionsQuery.Artwork1 parsing as a function object, handing the reader unchanged
 * to Artwork1's invoke.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object AsNetbankingBanksArtworkReader : Function1<ResponseReader, PaymentSectionsQuery.Artwork1> {
  override fun invoke(reader: ResponseReader): PaymentSectionsQuery.Artwork1 =
      PaymentSectionsQuery.Artwork1.invoke(reader)
}
