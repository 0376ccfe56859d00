package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Function1 form of Artwork.invoke; LiveBroadcastArtworkField hands it to reader.values.
 */
internal object ArtworkReader : Function1<onStateChanged, PromotionalMatchesQuery.Artwork> {
  public override fun invoke(reader: onStateChanged): PromotionalMatchesQuery.Artwork =
      PromotionalMatchesQuery.Artwork.invoke(reader)
}
