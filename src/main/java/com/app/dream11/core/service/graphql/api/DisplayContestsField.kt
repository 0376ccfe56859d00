package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

// Reads one list item of the display contests field as an object.
public object DisplayContestsField :
    Function1<ResponseReader.ListItemReader, ShmeUpcomingMatchesQuery.DisplayContest> {
  /**
   * Throws on a null or non-DisplayContest item rather than passing null on.
   */
  public override operator fun invoke(reader: ResponseReader.ListItemReader): ShmeUpcomingMatchesQuery.DisplayContest =
      reader.readObject(DisplayContestReader) as ShmeUpcomingMatchesQuery.DisplayContest
}
