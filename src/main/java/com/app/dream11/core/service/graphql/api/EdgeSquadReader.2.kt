package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * An object reader used for each element by EdgeSquadsReader; parsing lives in Squad.invoke.
 */
object EdgeSquadReader : Function1<ResponseReader, ShmeUpcomingMatchesQuery.Squad> {
  override fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.Squad =
    ShmeUpcomingMatchesQuery.Squad.invoke(reader)
}
