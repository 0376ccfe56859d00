package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Shares FilterOption.invoke with FilterOptionMapper, so both parse items the same way.
 */
public object FilterOptionReader : Function1<onStateChanged, ShmeUpcomingMatchesQuery.FilterOption> {
  public override operator fun invoke(reader: onStateChanged): ShmeUpcomingMatchesQuery.FilterOption =
      ShmeUpcomingMatchesQuery.FilterOption.invoke(reader)
}
