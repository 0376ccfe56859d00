package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.WatchAlneRenLiveQuery.Match
import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Field mapper that builds a Match; all parsing happens in Match.invoke.
 */
class MatchFieldMapper : ResponseFieldMapper<Match> {
  override fun map(responseReader: ResponseReader): Match = Match.invoke(responseReader)
}
