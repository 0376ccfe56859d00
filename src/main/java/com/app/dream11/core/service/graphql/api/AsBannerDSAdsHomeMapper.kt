/*
 * Maps a response reader to OffersQuery.AsBannerDSAdsHome through its constructor;
 * MetaDataAsBannerDSAdsHomeReader builds the same type the same way.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class AsBannerDSAdsHomeMapper : ResponseFieldMapper<OffersQuery.AsBannerDSAdsHome> {
  public override fun map(responseReader: ResponseReader): OffersQuery.AsBannerDSAdsHome =
      OffersQuery.AsBannerDSAdsHome(responseReader)
}
