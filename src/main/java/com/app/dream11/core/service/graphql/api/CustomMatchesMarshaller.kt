/*
 * Writes Edge1 items through a list item writer, using each edge's own marshaller; a null list
 * writes no items, and a null edge passes null.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Edge1
import com.apollographql.apollo.api.internal.ResponseWriter

internal object CustomMatchesMarshaller : Function2<List<Edge1?>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(value: List<Edge1?>?, listItemWriter: ResponseWriter.ListItemWriter) {
  	value?.forEach { edge -> listItemWriter.writeObject(edge?.marshaller()) }
  }
}
