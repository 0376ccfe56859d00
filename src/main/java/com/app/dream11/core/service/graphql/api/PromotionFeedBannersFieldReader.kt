/*
 * Reads one element of a promotion feed banner list as a nested object and builds it with
 * PromotionFeedBannerReader.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object PromotionFeedBannersFieldReader :
    Function1<ResponseReader.ListItemReader, OffersQuery.PromotionFeedBanner> {
  override fun invoke(objectReader: ResponseReader.ListItemReader): OffersQuery.PromotionFeedBanner =
      objectReader.readObject<OffersQuery.PromotionFeedBanner>(PromotionFeedBannerReader)
}
