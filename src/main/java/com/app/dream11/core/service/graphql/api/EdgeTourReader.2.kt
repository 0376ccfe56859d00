package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * A stateless wrapper so Tour.invoke can be handed over as a Function1.
 */
object EdgeTourReader : Function1<ResponseReader, ShmeUpcomingMatchesQuery.Tour> {
  override fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.Tour =
    ShmeUpcomingMatchesQuery.Tour.invoke(reader)
}
