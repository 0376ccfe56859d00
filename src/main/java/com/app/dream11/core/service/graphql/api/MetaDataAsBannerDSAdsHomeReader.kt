/*
 * Plain-function counterpart of AsBannerDSAdsHomeMapper: reads an OffersQuery.AsBannerDSAdsHome
 * from a reader and never returns null, even though the Function1 type allows it.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object MetaDataAsBannerDSAdsHomeReader :
    Function1<ResponseReader, OffersQuery.AsBannerDSAdsHome?> {
  public override fun invoke(reader: ResponseReader): OffersQuery.AsBannerDSAdsHome =
      OffersQuery.AsBannerDSAdsHome(reader)
}
