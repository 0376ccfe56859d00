package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter as ListWriter

object DisplayContestWinnerBreakupsWriter :
    Function2<List<ShmeUpcomingMatchesQuery.WinnerBreakup>?, ListWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<ShmeUpcomingMatchesQuery.WinnerBreakup>?, listItemWriter: ListWriter.ListItemWriter) {
    // A null or empty list writes no items; breakups keep their list order.
    list?.forEach { listItem -> listItemWriter.writeObject(listItem.marshaller()) }
  }
}
