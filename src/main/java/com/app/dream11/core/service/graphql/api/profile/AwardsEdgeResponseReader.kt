/*
 * Delegates building an edge to MiniProfileQuery.Edge.invoke; AwardsEdgeObjectReader calls it once
 * for each list item it reads.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

internal object AwardsEdgeResponseReader : (ResponseReader) -> MiniProfileQuery.Edge {
  override fun invoke(reader: ResponseReader): MiniProfileQuery.Edge =
      MiniProfileQuery.Edge.invoke(reader)
}
