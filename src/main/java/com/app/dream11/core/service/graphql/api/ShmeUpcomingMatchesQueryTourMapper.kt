package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

class ShmeUpcomingMatchesQueryTourMapper : ResponseFieldMapper<Any?> {
  /**
   * Builds a Tour from the response; the untyped Any? result needs a cast.
   */
  override fun map(responseReader: onStateChanged): Any? =
      ShmeUpcomingMatchesQuery.Tour.invoke(responseReader)
}
