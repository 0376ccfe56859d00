/*
 * Reads one element of an edges list by opening that list item as a nested object and parsing it
 * with Edge.invoke.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

internal object EdgesReader : (ResponseReader.ListItemReader) -> ContestListForGroupQuery.Edge {
  override fun invoke(reader: ResponseReader.ListItemReader): ContestListForGroupQuery.Edge =
    reader.readObject<ContestListForGroupQuery.Edge> { reader ->
      ContestListForGroupQuery.Edge.invoke(reader)
    }
}
