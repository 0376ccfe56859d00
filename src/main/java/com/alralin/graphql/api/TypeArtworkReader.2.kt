package com.alralin.graphql.api

import o.ResponseReader

internal object TypeArtworkReader : Function1<ResponseReader, PaymentSectionsQuery.Artwork> {
  /**
   * Expects the reader for the Artwork object itself, not a list item.
   */
  override fun invoke(reader: ResponseReader): PaymentSectionsQuery.Artwork =
      PaymentSectionsQuery.Artwork.invoke(reader)
}
