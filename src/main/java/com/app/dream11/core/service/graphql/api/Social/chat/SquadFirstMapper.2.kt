package com.app.dream11.core.service.graphql.api.Social.chat

import o.`ComponentActivity$2$2`
import o.onStateChanged

/**
 * Adapts SquadFirst.invoke to the mapper interface; holds no state.
 */
class SquadFirstMapper : `ComponentActivity$2$2`<MatchListForGroupQuery.SquadFirst> {
  override fun map(responseReader: onStateChanged): MatchListForGroupQuery.SquadFirst =
      MatchListForGroupQuery.SquadFirst.invoke(responseReader)
}
