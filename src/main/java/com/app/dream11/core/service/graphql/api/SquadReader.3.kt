package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Used by SquadField; all parsing of a squad lives in Squad1.invoke.
 */
public object SquadReader : Function1<onStateChanged, ShmeUpcomingMatchesQuery.Squad1> {
  public override operator fun invoke(reader: onStateChanged): ShmeUpcomingMatchesQuery.Squad1 =
      ShmeUpcomingMatchesQuery.Squad1.invoke(reader)
}
