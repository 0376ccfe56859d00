package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Site
import com.apollographql.apollo.api.internal.ResponseReader

internal object DataSiteReader : Function1<ResponseReader, Site> {
  /**
   * Builds Site from the reader it is given; always returns an object.
   */
  override fun invoke(reader: ResponseReader): Site = Site(reader)
}
