package com.app.dream11.core.service.graphql.api.Social.chat

import o.`ComponentActivity$2$2`
import o.onStateChanged

/**
 * Non-null counterpart of RoundDetailsSquadSecondReader; both parse through SquadSecond.invoke.
 */
class SquadSecondMapper : `ComponentActivity$2$2`<MatchListForGroupQuery.SquadSecond> {
  override fun map(responseReader: onStateChanged): MatchListForGroupQuery.SquadSecond =
      MatchListForGroupQuery.SquadSecond.invoke(responseReader)
}
