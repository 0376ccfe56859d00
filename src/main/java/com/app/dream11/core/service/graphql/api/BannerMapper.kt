/*
 * Creates OffersQuery.Banner objects from a response reader by passing the reader straight to the
 * Banner constructor.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class BannerMapper : ResponseFieldMapper<OffersQuery.Banner> {
  public override fun map(responseReader: ResponseReader): OffersQuery.Banner =
      OffersQuery.Banner(responseReader)
}
