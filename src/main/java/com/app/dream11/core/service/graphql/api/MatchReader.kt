package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Stateless, so every call that reads a Match shares this one object.
 */
internal object MatchReader : (onStateChanged) -> ContestShareQuery.Match {
  override fun invoke(reader: onStateChanged): ContestShareQuery.Match =
      ContestShareQuery.Match.invoke(reader)
}
