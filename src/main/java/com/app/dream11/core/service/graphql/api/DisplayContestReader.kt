/*
 * Wraps the DisplayContest factory as a plain function, so DisplayContestsField can pass it to
 * readObject for each list item.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

public object DisplayContestReader : Function1<ResponseReader, ShmeUpcomingMatchesQuery.DisplayContest> {
  public override operator fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.DisplayContest =
      ShmeUpcomingMatchesQuery.DisplayContest.invoke(reader)
}
