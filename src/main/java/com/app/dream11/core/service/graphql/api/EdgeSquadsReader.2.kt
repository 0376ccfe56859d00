package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads each squads list element as an object; an element may come back null.
 */
object EdgeSquadsReader : Function1<ResponseReader.ListItemReader, ShmeUpcomingMatchesQuery.Squad?> {
  override fun invoke(reader: ResponseReader.ListItemReader): ShmeUpcomingMatchesQuery.Squad? =
      reader.readObject(EdgeSquadReader)
}
