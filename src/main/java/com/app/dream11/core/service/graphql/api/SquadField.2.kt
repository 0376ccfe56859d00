package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

// Reads one list item of the squads field as an object.
public object SquadField : Function1<onStateChanged.ListItemReader, ShmeUpcomingMatchesQuery.Squad1> {
  /**
   * Throws on a null or mistyped item instead of returning null.
   */
  public override operator fun invoke(reader: onStateChanged.ListItemReader): ShmeUpcomingMatchesQuery.Squad1 =
      reader.readObject(SquadReader) as ShmeUpcomingMatchesQuery.Squad1
}
