/*
 * Exposes LiveBroadcast1.invoke through Apollo's ResponseFieldMapper interface, so a
 * LiveBroadcast1 can be built wherever a field mapper is expected.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class LiveBroadcast1ResponseMapper: ResponseFieldMapper<ShmeUpcomingMatchesQuery.LiveBroadcast1> {
  override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.LiveBroadcast1 =
      ShmeUpcomingMatchesQuery.LiveBroadcast1.invoke(responseReader)
}
