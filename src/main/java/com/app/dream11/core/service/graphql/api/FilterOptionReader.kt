/*
 * Wraps the FilterOption factory as a plain function, so FilterOptionsField can pass it to
 * readObject for each list item.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

public object FilterOptionReader : Function1<ResponseReader, ShmeUpcomingMatchesQuery.FilterOption> {
  public override operator fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.FilterOption =
      ShmeUpcomingMatchesQuery.FilterOption.invoke(reader)
}
