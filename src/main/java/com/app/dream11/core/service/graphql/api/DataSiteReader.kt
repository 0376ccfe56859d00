package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

internal object DataSiteReader : Function1<onStateChanged, OffersQuery.Site?> {
  /**
   * Narrows the nullable Function1 result: this always returns a newly built Site.
   */
  public override fun invoke(reader: onStateChanged): OffersQuery.Site = OffersQuery.Site(reader)
}
