package com.app.dream11.core.service.graphql.api

import o.onStateChanged

/**
 * FlagWithNameItemReader uses this to parse each entry of a list.
 */
internal object FlagWithNameReader : (onStateChanged) -> ContestShareQuery.FlagWithName {
  override fun invoke(reader: onStateChanged): ContestShareQuery.FlagWithName =
      ContestShareQuery.FlagWithName.invoke(reader)
}
