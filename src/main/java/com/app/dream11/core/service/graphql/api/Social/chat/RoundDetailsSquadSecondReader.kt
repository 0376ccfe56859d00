/*
 * A function object that builds a SquadSecond from a ResponseReader by delegating to its companion
 * factory, usable wherever a reader-to-SquadSecond function is expected.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

internal object RoundDetailsSquadSecondReader : (ResponseReader) -> MatchListForGroupQuery.SquadSecond? {
  override operator fun invoke(reader: ResponseReader): MatchListForGroupQuery.SquadSecond? =
      MatchListForGroupQuery.SquadSecond.invoke(reader)
}
