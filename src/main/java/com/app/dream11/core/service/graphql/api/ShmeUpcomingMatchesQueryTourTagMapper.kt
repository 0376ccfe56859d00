/*
 * Maps a TourTag object by delegating to ShmeUpcomingMatchesQuery.TourTag's invoke on
 * responseReader; the result is typed Any? for the mapper interface.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ShmeUpcomingMatchesQueryTourTagMapper : ResponseFieldMapper<Any?> {
  override fun map(responseReader: ResponseReader): Any? =
      ShmeUpcomingMatchesQuery.TourTag.invoke(responseReader)
}
