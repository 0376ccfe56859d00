package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads one nested PromotionFeedBanner object; PromotionFeedBannerReader parses its fields.
 */
internal object PromotionFeedBannersFieldReader :
    Function1<ResponseReader.ObjectReader, OffersQuery.PromotionFeedBanner> {
  override fun invoke(objectReader: ResponseReader.ObjectReader): OffersQuery.PromotionFeedBanner =
      objectReader.readObject<OffersQuery.PromotionFeedBanner>(PromotionFeedBannerReader)
}
