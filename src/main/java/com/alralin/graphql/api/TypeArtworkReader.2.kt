package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object TypeArtworkReader : Function1<ResponseReader, PaymentSectionsQuery.Artwork> {
  /**
   * Expects the reader for the Artwork object itself, not a list item.
   */
  override fun invoke(reader: ResponseReader): PaymentSectionsQuery.Artwork =
      PaymentSectionsQuery.Artwork.invoke(reader)
}
