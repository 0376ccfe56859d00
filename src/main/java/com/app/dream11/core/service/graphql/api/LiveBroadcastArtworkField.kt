package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged
import com.app.dream11.core.service.graphql.api.PromotionalMatchesQueryMappers.ArtworkReader

/**
 * Bridges an onStateChanged.ListItemReader reader to ArtworkReader to yield one Artwork.
 */
internal object LiveBroadcastArtworkField :
    Function1<onStateChanged.ListItemReader, PromotionalMatchesQuery.Artwork> {
  public override fun invoke(reader: onStateChanged.ListItemReader): PromotionalMatchesQuery.Artwork =
      reader.readObject(ArtworkReader)
}
