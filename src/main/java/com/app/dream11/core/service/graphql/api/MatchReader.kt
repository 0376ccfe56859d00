/*
 * Wraps ContestShareQuery.Match.invoke in a singleton function object usable wherever a
 * (ResponseReader) -> Match is expected.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object MatchReader : (ResponseReader) -> ContestShareQuery.Match {
  override fun invoke(reader: ResponseReader): ContestShareQuery.Match =
      ContestShareQuery.Match.invoke(reader)
}
