/*
 * Maps a SuggestedTours object by delegating to ShmeUpcomingMatchesQuery.SuggestedTours's invoke
 * on responseReader; the result is typed Any? for the mapper interface.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ShmeUpcomingMatchesQuerySuggestedToursMapper : ResponseFieldMapper<Any?> {
  override fun map(responseReader: ResponseReader): Any? =
      ShmeUpcomingMatchesQuery.SuggestedTours.invoke(responseReader)
}
