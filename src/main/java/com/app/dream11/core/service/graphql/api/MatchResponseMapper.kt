/*
 * Exposes Match.invoke through Apollo's ResponseFieldMapper interface, so a Match can be built
 * wherever a field mapper is expected.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MatchResponseMapper: ResponseFieldMapper<ShmeUpcomingMatchesQuery.Match> {
  override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.Match =
      ShmeUpcomingMatchesQuery.Match.invoke(responseReader)
}
