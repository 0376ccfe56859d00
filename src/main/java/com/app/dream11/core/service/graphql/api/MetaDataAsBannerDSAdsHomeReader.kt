package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

internal object MetaDataAsBannerDSAdsHomeReader :
    Function1<onStateChanged, OffersQuery.AsBannerDSAdsHome?> {
  /**
   * Narrows the nullable Function1 result: always returns a newly built AsBannerDSAdsHome.
   */
  public override fun invoke(reader: onStateChanged): OffersQuery.AsBannerDSAdsHome =
      OffersQuery.AsBannerDSAdsHome(reader)
}
