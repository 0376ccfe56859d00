package com.app.dream11.core.service.graphql.api

import graphqlio.ResponseReader

/**
 * Function value delegating to OffersQuery.Banner.invoke, passed to BannersFieldReader.
 */
internal object BannerReader : Function1<ResponseReader, OffersQuery.Banner> {
  override fun invoke(reader: ResponseReader): OffersQuery.Banner = OffersQuery.Banner.invoke(reader)
}
