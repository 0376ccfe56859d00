/*
 * Parses a SquadFirst object as a Function1 over ResponseReader, passing the reader unchanged to
 * SquadFirst's companion invoke.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

internal object RoundDetailsSquadFirstReader : Function1<ResponseReader,
    MatchListForGroupQuery.SquadFirst> {
  override fun invoke(reader: ResponseReader): MatchListForGroupQuery.SquadFirst =
      MatchListForGroupQuery.SquadFirst.invoke(reader)
}
