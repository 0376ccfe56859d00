package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$2`
import o.onStateChanged

class ShmeUpcomingMatchesQueryResponseFieldMapper : `ComponentActivity$2$2`<Any?> {
  /**
   * Maps the whole response into Data; the untyped Any? result needs a cast.
   */
  override fun map(responseReader: onStateChanged): Any? =
      ShmeUpcomingMatchesQuery.Data.invoke(responseReader)
}
