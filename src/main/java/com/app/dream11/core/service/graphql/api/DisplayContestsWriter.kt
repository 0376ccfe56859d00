package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$1`

// Writes each display contest of the list through its marshaller.
public object DisplayContestsWriter :
    Function2<List<ShmeUpcomingMatchesQuery.DisplayContest>?, `ComponentActivity$2$1`.Instrument, Unit> {
  public override operator fun invoke(list: List<ShmeUpcomingMatchesQuery.DisplayContest>?,
      listItemWriter: `ComponentActivity$2$1`.Instrument) {
    // Null lists write nothing; each contest is written in order via its own marshaller.
    list?.forEach { listItem ->
      listItemWriter.`$values`(listItem.marshaller())
    }
  }
}
