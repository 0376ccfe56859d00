/*
 * Serializes a list of MatchList values into an Apollo ListItemWriter, writing each element in
 * order as an object through its marshaller.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseWriter

internal object GetMatchListForGroupMarshaller : Function2<List<MatchListForGroupQuery.MatchList>?,
    ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<MatchListForGroupQuery.MatchList>?, listItemWriter:
      ResponseWriter.ListItemWriter) {
    // A null list writes nothing.
    list?.forEach { listItemWriter.writeObject(it.marshaller()) }
  }
}
