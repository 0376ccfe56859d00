package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * FlagWithNameItemReader uses this to parse each entry of a list.
 */
internal object FlagWithNameReader : (onStateChanged) -> ContestShareQuery.FlagWithName {
  override fun invoke(reader: onStateChanged): ContestShareQuery.FlagWithName =
      ContestShareQuery.FlagWithName.invoke(reader)
}
