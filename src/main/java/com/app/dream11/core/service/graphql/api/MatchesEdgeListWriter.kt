/*
 * Writes a list of nullable Edge items into an Apollo response list by passing each item's
 * marshaller to the list item writer in order.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Edge
import com.apollographql.apollo.api.internal.ResponseWriter

internal object MatchesEdgeListWriter : Function2<List<Edge?>?, ResponseWriter.ListItemWriter, Unit> {
  public override fun invoke(list: List<Edge?>?, listItemWriter: ResponseWriter.ListItemWriter): Unit {
    if (list != null) {
      for (value in list) {
        // A null element is not skipped; it is passed on to writeObject as null.
        listItemWriter.writeObject(value?.marshaller())
      }
    }
  }
}
