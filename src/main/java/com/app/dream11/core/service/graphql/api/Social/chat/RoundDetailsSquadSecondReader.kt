package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Usable as a plain function; delegates wholly to SquadSecond.invoke, nullable result.
 */
internal object RoundDetailsSquadSecondReader : (onStateChanged) -> MatchListForGroupQuery.SquadSecond? {
  override operator fun invoke(reader: onStateChanged): MatchListForGroupQuery.SquadSecond? =
      MatchListForGroupQuery.SquadSecond.invoke(reader)
}
