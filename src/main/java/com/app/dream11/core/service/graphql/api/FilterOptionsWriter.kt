/*
 * Serializes filter options into a list item writer as one object per element, in the list's
 * order.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

// Writes each filter option of the list through its marshaller.
public object FilterOptionsWriter :
    Function2<List<ShmeUpcomingMatchesQuery.FilterOption>?, ResponseWriter.ListItemWriter, Unit> {
  public override operator fun invoke(list: List<ShmeUpcomingMatchesQuery.FilterOption>?,
      listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list is skipped by the safe call, so no items are written.
    list?.forEach { listItem ->
      listItemWriter.writeObject(listItem.marshaller())
    }
  }
}
