/*
 * Wraps CardBinEligibilityQuery.Artwork's invoke as a function object that builds an Artwork from
 * a ResponseReader.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

object ArtworkReader : (ResponseReader) -> CardBinEligibilityQuery.Artwork {
  override fun invoke(reader: ResponseReader): CardBinEligibilityQuery.Artwork =
      CardBinEligibilityQuery.Artwork.invoke(reader)
}
