/*
 * Builds an OffersQuery.AsBannerSideNav from a response reader by delegating to that type's invoke
 * factory.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object AsBannerSideNavReader : Function1<ResponseReader, OffersQuery.AsBannerSideNav> {
  override fun invoke(reader: ResponseReader): OffersQuery.AsBannerSideNav =
      OffersQuery.AsBannerSideNav.invoke(reader)
}
