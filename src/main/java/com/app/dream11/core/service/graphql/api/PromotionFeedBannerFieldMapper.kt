/*
 * Maps a response reader to an OffersQuery.PromotionFeedBanner, exposing the type's invoke factory
 * as a ResponseFieldMapper for callers expecting that interface.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object PromotionFeedBannerFieldMapper : ResponseFieldMapper<OffersQuery.PromotionFeedBanner> {
  override fun map(responseReader: ResponseReader): OffersQuery.PromotionFeedBanner =
      OffersQuery.PromotionFeedBanner.invoke(responseReader)
}
