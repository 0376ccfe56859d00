/*
 * Writes a nullable list of banners, passing each banner's marshaller to the list item writer in
 * order.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object BannerListWriter : Function2<List<OffersQuery.Banner>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(bannerList: List<OffersQuery.Banner>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // Null means nothing is written.
    if (bannerList != null) {
      bannerList.forEach { bannerListItem ->
        listItemWriter.writeObject(bannerListItem.marshaller())
      }
    }
  }
}
