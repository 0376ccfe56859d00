/*
 * A ResponseFieldMapper that builds one Edge from a ResponseReader. It keeps no state and leaves
 * every field read to Edge.invoke.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class EdgeMapper : ResponseFieldMapper<ContestListForGroupQuery.Edge> {
  override fun map(reader: ResponseReader): ContestListForGroupQuery.Edge =
    ContestListForGroupQuery.Edge.invoke(reader)
}
