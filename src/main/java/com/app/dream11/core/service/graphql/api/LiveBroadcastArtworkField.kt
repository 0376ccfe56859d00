/*
 * Reads one Artwork from an element of a GraphQL response list by delegating the element's nested
 * object to ArtworkReader from PromotionalMatchesQueryMappers.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.PromotionalMatchesQueryMappers.ArtworkReader

/**
 * Bridges an ResponseReader.ListItemReader reader to ArtworkReader to yield one Artwork.
 */
internal object LiveBroadcastArtworkField :
    Function1<ResponseReader.ListItemReader, PromotionalMatchesQuery.Artwork> {
  /**
   * Apollo's readObject hands ArtworkReader a reader scoped to this item's object and returns
   * whatever that reader builds.
   */
  public override fun invoke(reader: ResponseReader.ListItemReader): PromotionalMatchesQuery.Artwork =
      reader.readObject(ArtworkReader)
}
