/*
 * Writes a list of Squad2 items into an Apollo response list by passing each item's marshaller to
 * the list item writer in order.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Squad2
import com.apollographql.apollo.api.internal.ResponseWriter

internal object Match1SquadListWriter : Function2<List<Squad2>?, ResponseWriter.ListItemWriter, Unit> {
  public override fun invoke(list: List<Squad2>?, listItemWriter: ResponseWriter.ListItemWriter): Unit {
    // A null list writes no items.
    if (list != null) {
      for (value in list) {
        listItemWriter.writeObject(value.marshaller())
      }
    }
  }
}
