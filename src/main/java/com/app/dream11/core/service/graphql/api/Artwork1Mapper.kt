package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$2`
import o.onStateChanged

/**
 * Holds no state; every map call builds a new Artwork1 from the reader.
 */
public class Artwork1Mapper : `ComponentActivity$2$2`<OffersQuery.Artwork1> {
  public override fun map(responseReader: onStateChanged): OffersQuery.Artwork1 =
      OffersQuery.Artwork1(responseReader)
}
