/*
 * Exposes Match1.invoke through Apollo's ResponseFieldMapper interface, so a Match1 can be built
 * wherever a field mapper is expected.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Match1ResponseMapper: ResponseFieldMapper<ShmeUpcomingMatchesQuery.Match1> {
  override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.Match1 =
      ShmeUpcomingMatchesQuery.Match1.invoke(responseReader)
}
