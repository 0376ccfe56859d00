package com.app.dream11.core.service.graphql.api

import o.ResponseFieldMapper
import graphqlio.ResponseReader

/**
 * Exposes PromotionFeedBanner parsing as a ResponseFieldMapper; it only delegates to invoke.
 */
object PromotionFeedBannerFieldMapper : ResponseFieldMapper<OffersQuery.PromotionFeedBanner> {
  override fun map(responseReader: ResponseReader): OffersQuery.PromotionFeedBanner =
      OffersQuery.PromotionFeedBanner.invoke(responseReader)
}
