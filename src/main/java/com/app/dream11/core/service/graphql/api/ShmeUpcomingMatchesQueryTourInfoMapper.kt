package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$2`
import o.onStateChanged

class ShmeUpcomingMatchesQueryTourInfoMapper : `ComponentActivity$2$2`<Any?> {
  /**
   * Builds a TourInfo from the response; the untyped Any? result needs a cast.
   */
  override fun map(responseReader: onStateChanged): Any? =
      ShmeUpcomingMatchesQuery.TourInfo.invoke(responseReader)
}
