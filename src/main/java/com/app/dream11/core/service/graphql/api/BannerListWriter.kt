package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter as ListWriter

internal object BannerListWriter : Function2<List<OffersQuery.Banner>?, ListWriter.ListItemWriter, Unit> {
  override fun invoke(bannerList: List<OffersQuery.Banner>?, listItemWriter: ListWriter.ListItemWriter) {
    // A null list writes no items; each banner is written by its own marshaller, in order.
    if (bannerList != null) {
      bannerList.forEach { bannerListItem ->
        listItemWriter.writeObject(bannerListItem.marshaller())
      }
    }
  }
}
