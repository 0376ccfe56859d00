/*
 * Serialises a MyTeam list item by item, handing each item's marshaller to writeObject in list
 * order.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

internal object MyTeamsWriter : Function2<List<ContestItem.MyTeam>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<ContestItem.MyTeam>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list is skipped, so nothing is written.
    if (list != null) {
      for (_item in list) {
        listItemWriter.writeObject(_item.marshaller())
      }
    }
  }
}
