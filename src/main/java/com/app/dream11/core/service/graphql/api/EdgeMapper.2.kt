package com.app.dream11.core.service.graphql.api

import o.ResponseFieldMapper
import support.ResponseReader

/**
 * Adapts Edge.invoke to ResponseFieldMapper so an Edge field can be mapped.
 */
class EdgeMapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.Edge> {
  override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.Edge? =
    ShmeUpcomingMatchesQuery.Edge.invoke(responseReader)
}
