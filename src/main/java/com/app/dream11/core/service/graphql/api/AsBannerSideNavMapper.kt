/*
 * Gives Apollo a ResponseFieldMapper for OffersQuery.AsBannerSideNav. map never returns null,
 * since it always constructs a new instance from the reader.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class AsBannerSideNavMapper : ResponseFieldMapper<OffersQuery.AsBannerSideNav> {
  public override fun map(responseReader: ResponseReader): OffersQuery.AsBannerSideNav =
      OffersQuery.AsBannerSideNav(responseReader)
}
