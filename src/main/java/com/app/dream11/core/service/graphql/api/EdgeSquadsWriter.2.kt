package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter as ListWriter

object EdgeSquadsWriter : Function2<List<ShmeUpcomingMatchesQuery.Squad>?, ListWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<ShmeUpcomingMatchesQuery.Squad>?, listItemWriter: ListWriter.ListItemWriter) {
    // A null list writes nothing; squads are written in list order.
    list?.forEach { listItem -> listItemWriter.writeObject(listItem.marshaller()) }
  }
}
