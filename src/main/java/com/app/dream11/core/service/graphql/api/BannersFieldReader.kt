package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads one nested Banner object, handing its fields to BannerReader.
 */
internal object BannersFieldReader : Function1<ResponseReader.ObjectReader, OffersQuery.Banner> {
  override fun invoke(objectReader: ResponseReader.ObjectReader): OffersQuery.Banner =
      objectReader.readObject<OffersQuery.Banner>(BannerReader)
}
