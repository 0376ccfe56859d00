package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Adapts Edge.invoke to ResponseFieldMapper so an Edge field can be mapped.
 */
class EdgeMapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.Edge> {
  override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.Edge? =
    ShmeUpcomingMatchesQuery.Edge.invoke(responseReader)
}
