package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.MatchHighlight
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Exposes MatchHighlight parsing as a field mapper; the result is Any, so callers cast.
 */
public class MatchHighlightMapper : ResponseFieldMapper<Any> {
  public override fun map(responseReader: ResponseReader): Any? =
      MatchHighlight.invoke(responseReader)
}
