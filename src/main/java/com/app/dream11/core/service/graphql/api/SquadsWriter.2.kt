package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$1`

// Writes each squad of the list through its marshaller.
public object SquadsWriter :
    Function2<List<ShmeUpcomingMatchesQuery.Squad1>?, `ComponentActivity$2$1`.Instrument, Unit> {
  public override operator fun invoke(list: List<ShmeUpcomingMatchesQuery.Squad1>?,
      listItemWriter: `ComponentActivity$2$1`.Instrument) {
    // A null list writes nothing, same as an empty one; order is kept.
    list?.forEach { listItem ->
      listItemWriter.`$values`(listItem.marshaller())
    }
  }
}
