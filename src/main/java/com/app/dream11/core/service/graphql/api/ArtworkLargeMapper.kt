package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$2`
import o.onStateChanged

/**
 * Holds no state; every map call builds a new ArtworkLarge from the reader.
 */
public class ArtworkLargeMapper : `ComponentActivity$2$2`<OffersQuery.ArtworkLarge> {
  public override fun map(responseReader: onStateChanged): OffersQuery.ArtworkLarge =
      OffersQuery.ArtworkLarge(responseReader)
}
