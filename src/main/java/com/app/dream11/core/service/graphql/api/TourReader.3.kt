package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Parsing of each tour object is left wholly to Tour1.invoke.
 */
public object TourReader : Function1<onStateChanged, ShmeUpcomingMatchesQuery.Tour1> {
  public override operator fun invoke(reader: onStateChanged): ShmeUpcomingMatchesQuery.Tour1 =
      ShmeUpcomingMatchesQuery.Tour1.invoke(reader)
}
