/*
 * Maps a Tour1 object by delegating to ShmeUpcomingMatchesQuery.Tour1's invoke on responseReader;
 * the result is typed Any? for the mapper interface.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ShmeUpcomingMatchesQueryTour1Mapper : ResponseFieldMapper<Any?> {
  override fun map(responseReader: ResponseReader): Any? =
      ShmeUpcomingMatchesQuery.Tour1.invoke(responseReader)
}
