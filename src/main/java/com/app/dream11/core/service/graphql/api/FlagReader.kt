package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * FlagItemReader uses this to parse each Flag entry of a list.
 */
internal object FlagReader : (onStateChanged) -> ContestShareQuery.Flag {
  override fun invoke(reader: onStateChanged): ContestShareQuery.Flag =
      ContestShareQuery.Flag.invoke(reader)
}
