package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$2`
import o.onStateChanged

/**
 * Mapper counterpart of MatchReader; both delegate to Match.invoke.
 */
class MatchMapper : `ComponentActivity$2$2`<ContestShareQuery.Match> {
  override fun map(responseReader: onStateChanged): ContestShareQuery.Match =
      ContestShareQuery.Match.invoke(responseReader)
}
