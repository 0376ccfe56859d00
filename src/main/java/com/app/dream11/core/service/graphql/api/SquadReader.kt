package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * SquadItemReader passes this to reader.values to parse each list entry.
 */
internal object SquadReader : (onStateChanged) -> ContestShareQuery.Squad {
  override fun invoke(reader: onStateChanged): ContestShareQuery.Squad =
      ContestShareQuery.Squad.invoke(reader)
}
