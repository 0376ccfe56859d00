package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$2`
import o.onStateChanged

/**
 * Holds no state; every map call builds a new AsBannerDSAdsHome from the reader.
 */
public class AsBannerDSAdsHomeMapper : `ComponentActivity$2$2`<OffersQuery.AsBannerDSAdsHome> {
  public override fun map(responseReader: onStateChanged): OffersQuery.AsBannerDSAdsHome =
      OffersQuery.AsBannerDSAdsHome(responseReader)
}
