package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.WatchAlneRenLiveQuery.Match
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Function object that parses one Match object by delegating to Match.invoke.
 */
internal object MatchReader : (ResponseReader) -> Match {
  override fun invoke(reader: ResponseReader): Match = Match.invoke(reader)
}
