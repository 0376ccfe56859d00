package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$2`
import o.onStateChanged

/**
 * Maps the response through SuggestedTours.invoke; the result is untyped Any?, so callers must
 * cast it.
 */
class ShmeUpcomingMatchesQuerySuggestedToursMapper : `ComponentActivity$2$2`<Any?> {
  override fun map(responseReader: onStateChanged): Any? =
      ShmeUpcomingMatchesQuery.SuggestedTours.invoke(responseReader)
}
