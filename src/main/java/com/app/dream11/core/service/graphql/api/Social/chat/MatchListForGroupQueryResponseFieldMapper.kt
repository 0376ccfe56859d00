package com.app.dream11.core.service.graphql.api.Social.chat

import o.`ComponentActivity$2$2`
import o.onStateChanged

/**
 * Root mapper for the whole response; field parsing lives in Data.invoke.
 */
class MatchListForGroupQueryResponseFieldMapper : `ComponentActivity$2$2`<MatchListForGroupQuery.Data> {
  override fun map(responseReader: onStateChanged): MatchListForGroupQuery.Data =
      MatchListForGroupQuery.Data.invoke(responseReader)
}
