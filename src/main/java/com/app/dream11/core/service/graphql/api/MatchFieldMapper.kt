/*
 * Apollo field mapper for the Match type; map does no parsing itself and returns whatever
 * Match.invoke reads from the reader.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.WatchAlneRenLiveQuery.Match
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MatchFieldMapper : ResponseFieldMapper<Match> {
  override fun map(responseReader: ResponseReader): Match = Match.invoke(responseReader)
}
