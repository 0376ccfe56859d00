package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

// Writes each squad of the list through its marshaller.
public object SquadsWriter :
    Function2<List<ShmeUpcomingMatchesQuery.Squad1>?, ResponseWriter.ListItemWriter, Unit> {
  public override operator fun invoke(list: List<ShmeUpcomingMatchesQuery.Squad1>?,
      listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes nothing, same as an empty one; order is kept.
    list?.forEach { listItem ->
      listItemWriter.writeObject(listItem.marshaller())
    }
  }
}
