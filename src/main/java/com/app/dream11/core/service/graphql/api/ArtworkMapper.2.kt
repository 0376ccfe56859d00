package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Holds no state; every map call builds a new Artwork from the reader.
 */
public class ArtworkMapper : ResponseFieldMapper<OffersQuery.Artwork> {
  public override fun map(responseReader: onStateChanged): OffersQuery.Artwork =
      OffersQuery.Artwork(responseReader)
}
