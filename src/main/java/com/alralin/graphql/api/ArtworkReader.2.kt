package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Reads one artwork list element by delegating to ArtworkFieldReader.
 */
object ArtworkReader : Function1<onStateChanged.ListItemReader, CardBinEligibilityQuery.Artwork> {
  override fun invoke(reader: onStateChanged.ListItemReader): CardBinEligibilityQuery.Artwork = reader.readObject(ArtworkFieldReader)
}
