package com.alralin.graphql.api

import o.onStateChanged

/**
 * Reads one artwork list element by delegating to ArtworkFieldReader.
 */
object ArtworkReader : Function1<onStateChanged.values, CardBinEligibilityQuery.Artwork> {
  override fun invoke(reader: onStateChanged.values): CardBinEligibilityQuery.Artwork = reader.values(ArtworkFieldReader)
}
