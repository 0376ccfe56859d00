/*
 * Writes nullable Edge values into an Apollo ListItemWriter, one writeObject call per element in
 * list order.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseWriter

internal object MatchListMarshaller : Function2<List<MatchListForGroupQuery.Edge?>?,
    ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<MatchListForGroupQuery.Edge?>?, listItemWriter:
      ResponseWriter.ListItemWriter) {
    // Null edges reach writeObject as null; a null list writes nothing.
    list?.forEach { listItemWriter.writeObject(it?.marshaller()) }
  }
}
