package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$2`
import o.onStateChanged

class ShmeUpcomingMatchesQueryTour2Mapper : `ComponentActivity$2$2`<Any?> {
  /**
   * Builds a Tour2 from the response; the untyped Any? result needs a cast.
   */
  override fun map(responseReader: onStateChanged): Any? =
      ShmeUpcomingMatchesQuery.Tour2.invoke(responseReader)
}
