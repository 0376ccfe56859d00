package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

internal object SquadItemReader : (onStateChanged.ListItemReader) -> ContestShareQuery.Squad {
  /**
   * The cast throws if reader.values yields null or a non-Squad value.
   */
  override fun invoke(reader: onStateChanged.ListItemReader): ContestShareQuery.Squad =
      reader.readObject<ContestShareQuery.Squad>(SquadReader) as ContestShareQuery.Squad
}
