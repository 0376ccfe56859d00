package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$1`

// Writes each filter option of the list through its marshaller.
public object FilterOptionsWriter :
    Function2<List<ShmeUpcomingMatchesQuery.FilterOption>?, `ComponentActivity$2$1`.Instrument, Unit> {
  public override operator fun invoke(list: List<ShmeUpcomingMatchesQuery.FilterOption>?,
      listItemWriter: `ComponentActivity$2$1`.Instrument) {
    // A null list is skipped like an empty one; items keep their list order.
    list?.forEach { listItem ->
      listItemWriter.`$values`(listItem.marshaller())
    }
  }
}
