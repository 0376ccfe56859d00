package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Non-null counterpart of RoundDetailsSquadSecondReader; both parse through SquadSecond.invoke.
 */
class SquadSecondMapper : ResponseFieldMapper<MatchListForGroupQuery.SquadSecond> {
  override fun map(responseReader: onStateChanged): MatchListForGroupQuery.SquadSecond =
      MatchListForGroupQuery.SquadSecond.invoke(responseReader)
}
