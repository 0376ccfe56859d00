/*
 * Writes a nullable list of promotion feed banners, handing each element's marshaller to the list
 * item writer in list order.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object PromotionFeedBannerListWriter :
    Function2<List<OffersQuery.PromotionFeedBanner>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(promotionFeedBannerList: List<OffersQuery.PromotionFeedBanner>?,
      listItemWriter: ResponseWriter.ListItemWriter) {
    // When the list is null, no items are written.
    if (promotionFeedBannerList != null) {
      promotionFeedBannerList.forEach { promotionFeedBannerListItem ->
        listItemWriter.writeObject(promotionFeedBannerListItem.marshaller())
      }
    }
  }
}
