package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Used by DisplayContestsField; all parsing lives in DisplayContest.invoke.
 */
public object DisplayContestReader : Function1<onStateChanged, ShmeUpcomingMatchesQuery.DisplayContest> {
  public override operator fun invoke(reader: onStateChanged): ShmeUpcomingMatchesQuery.DisplayContest =
      ShmeUpcomingMatchesQuery.DisplayContest.invoke(reader)
}
