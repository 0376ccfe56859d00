package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$2`
import o.onStateChanged

/**
 * Holds no state; every map call builds a new Artwork from the reader.
 */
public class ArtworkMapper : `ComponentActivity$2$2`<OffersQuery.Artwork> {
  public override fun map(responseReader: onStateChanged): OffersQuery.Artwork =
      OffersQuery.Artwork(responseReader)
}
