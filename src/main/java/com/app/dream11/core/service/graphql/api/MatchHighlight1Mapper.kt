/*
 * Maps a response reader to a MatchHighlight1 through MatchHighlight1.invoke. The result is typed
 * as Any so that it fits the ResponseFieldMapper<Any> interface.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.MatchHighlight1
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class MatchHighlight1Mapper : ResponseFieldMapper<Any> {
  public override fun map(responseReader: ResponseReader): Any =
      MatchHighlight1.invoke(responseReader)
}
