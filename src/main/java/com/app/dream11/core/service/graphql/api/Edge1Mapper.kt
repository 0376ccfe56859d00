/*
 * Maps a response reader to an Edge1 object for Apollo's field-mapper interface, leaving all
 * parsing to Edge1's invoke factory.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Edge1Mapper : ResponseFieldMapper<ShmeUpcomingMatchesQuery.Edge1> {
  override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.Edge1 =
    ShmeUpcomingMatchesQuery.Edge1.invoke(responseReader)
}
