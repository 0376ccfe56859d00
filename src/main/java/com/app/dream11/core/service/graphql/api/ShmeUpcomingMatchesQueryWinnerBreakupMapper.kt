package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

class ShmeUpcomingMatchesQueryWinnerBreakupMapper : ResponseFieldMapper<Any?> {
  /**
   * Builds a WinnerBreakup from the response; the untyped Any? result needs a cast.
   */
  override fun map(responseReader: onStateChanged): Any? =
      ShmeUpcomingMatchesQuery.WinnerBreakup.invoke(responseReader)
}
