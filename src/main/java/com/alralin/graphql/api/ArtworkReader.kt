package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Stateless reader function; CardBinEligibilityQuery.Artwork.invoke does all the reading, nothing
 * added here.
 */
object ArtworkReader : (onStateChanged) -> CardBinEligibilityQuery.Artwork {
  override fun invoke(reader: onStateChanged): CardBinEligibilityQuery.Artwork =
      CardBinEligibilityQuery.Artwork.invoke(reader)
}
