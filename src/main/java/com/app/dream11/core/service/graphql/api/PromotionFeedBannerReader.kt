/*
 * Builds one OffersQuery.PromotionFeedBanner from a response reader by delegating to that type's
 * invoke factory.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object PromotionFeedBannerReader : Function1<ResponseReader, OffersQuery.PromotionFeedBanner> {
  override fun invoke(reader: ResponseReader): OffersQuery.PromotionFeedBanner =
      OffersQuery.PromotionFeedBanner.invoke(reader)
}
