/*
 * Exposes LiveBroadcast2.invoke through Apollo's ResponseFieldMapper interface, so a
 * LiveBroadcast2 can be built wherever a field mapper is expected.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class LiveBroadcast2ResponseMapper: ResponseFieldMapper<ShmeUpcomingMatchesQuery.LiveBroadcast2> {
  override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.LiveBroadcast2 =
      ShmeUpcomingMatchesQuery.LiveBroadcast2.invoke(responseReader)
}
