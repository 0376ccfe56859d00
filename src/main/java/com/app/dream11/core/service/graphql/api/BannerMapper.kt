package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$2`
import o.onStateChanged

/**
 * Holds no state; every map call builds a new Banner from the reader.
 */
public class BannerMapper : `ComponentActivity$2$2`<OffersQuery.Banner> {
  public override fun map(responseReader: onStateChanged): OffersQuery.Banner =
      OffersQuery.Banner(responseReader)
}
