/*
 * Reads one element of an Edge list, opening it as an object through the ListItemReader and
 * parsing it with MatchListEdgeItemReader.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

internal object MatchListEdgeReader :
    Function1<ResponseReader.ListItemReader, MatchListForGroupQuery.Edge> {
  override fun invoke(reader: ResponseReader.ListItemReader): MatchListForGroupQuery.Edge =
      reader.readObject(MatchListEdgeItemReader)
}
