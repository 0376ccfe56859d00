/*
 * Writes each winner breakup in the list as an object item, using that item's own marshaller; a
 * null list writes no items.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

object DisplayContestWinnerBreakupsWriter :
    Function2<List<ShmeUpcomingMatchesQuery.WinnerBreakup>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<ShmeUpcomingMatchesQuery.WinnerBreakup>?, listItemWriter: ResponseWriter.ListItemWriter) {
    list?.forEach { listItem -> listItemWriter.writeObject(listItem.marshaller()) }
  }
}
