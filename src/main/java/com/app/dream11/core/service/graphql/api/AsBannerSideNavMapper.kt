package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$2`
import o.onStateChanged

/**
 * Holds no state; every map call builds a new AsBannerSideNav from the reader.
 */
public class AsBannerSideNavMapper : `ComponentActivity$2$2`<OffersQuery.AsBannerSideNav> {
  public override fun map(responseReader: onStateChanged): OffersQuery.AsBannerSideNav =
      OffersQuery.AsBannerSideNav(responseReader)
}
