package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

internal object FlagItemReader : (onStateChanged.ListItemReader) -> ContestShareQuery.Flag {
  /**
   * The cast throws when reader.values returns null or a non-Flag value.
   */
  override fun invoke(reader: onStateChanged.ListItemReader): ContestShareQuery.Flag =
      reader.readObject<ContestShareQuery.Flag>(FlagReader) as ContestShareQuery.Flag
}
