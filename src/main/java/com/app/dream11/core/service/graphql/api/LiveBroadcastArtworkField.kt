package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Bridges an onStateChanged.values reader to ArtworkReader to yield one Artwork.
 */
internal object LiveBroadcastArtworkField :
    Function1<onStateChanged.values, PromotionalMatchesQuery.Artwork> {
  public override fun invoke(reader: onStateChanged.values): PromotionalMatchesQuery.Artwork =
      reader.values(ArtworkReader)
}
