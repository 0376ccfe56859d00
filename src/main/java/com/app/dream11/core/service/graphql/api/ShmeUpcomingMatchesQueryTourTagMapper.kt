package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$2`
import o.onStateChanged

class ShmeUpcomingMatchesQueryTourTagMapper : `ComponentActivity$2$2`<Any?> {
  /**
   * Builds a TourTag from the response; the untyped Any? result needs a cast.
   */
  override fun map(responseReader: onStateChanged): Any? =
      ShmeUpcomingMatchesQuery.TourTag.invoke(responseReader)
}
