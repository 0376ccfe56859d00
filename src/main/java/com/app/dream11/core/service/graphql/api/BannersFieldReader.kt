/*
 * Reads one banner list element as a nested object, using BannerReader to build the
 * OffersQuery.Banner.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object BannersFieldReader : Function1<ResponseReader.ListItemReader, OffersQuery.Banner> {
  override fun invoke(objectReader: ResponseReader.ListItemReader): OffersQuery.Banner =
      objectReader.readObject<OffersQuery.Banner>(BannerReader)
}
