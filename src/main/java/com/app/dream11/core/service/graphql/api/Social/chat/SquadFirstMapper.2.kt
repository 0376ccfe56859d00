package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Adapts SquadFirst.invoke to the mapper interface; holds no state.
 */
class SquadFirstMapper : ResponseFieldMapper<MatchListForGroupQuery.SquadFirst> {
  override fun map(responseReader: onStateChanged): MatchListForGroupQuery.SquadFirst =
      MatchListForGroupQuery.SquadFirst.invoke(responseReader)
}
