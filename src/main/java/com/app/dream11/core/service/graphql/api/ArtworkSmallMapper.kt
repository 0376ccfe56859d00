package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$2`
import o.onStateChanged

/**
 * Holds no state; every map call builds a new ArtworkSmall from the reader.
 */
public class ArtworkSmallMapper : `ComponentActivity$2$2`<OffersQuery.ArtworkSmall> {
  public override fun map(responseReader: onStateChanged): OffersQuery.ArtworkSmall =
      OffersQuery.ArtworkSmall(responseReader)
}
