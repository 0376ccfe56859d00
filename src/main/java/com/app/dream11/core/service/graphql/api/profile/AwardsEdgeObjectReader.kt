/*
 * Reads one list item as an object through AwardsEdgeResponseReader, and the non-null cast
 * requires every list item to be present.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

internal object AwardsEdgeObjectReader : (ResponseReader.ListItemReader) ->
    MiniProfileQuery.Edge {
  override fun invoke(reader: ResponseReader.ListItemReader): MiniProfileQuery.Edge =
      reader.readObject(AwardsEdgeResponseReader) as MiniProfileQuery.Edge
}
