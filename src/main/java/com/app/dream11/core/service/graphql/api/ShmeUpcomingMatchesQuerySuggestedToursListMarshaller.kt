package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$1`

internal val ShmeUpcomingMatchesQuerySuggestedToursListMarshaller: (List<ShmeUpcomingMatchesQuery.Tour2?>?, `ComponentActivity$2$1`.Instrument) ->
    Unit = { values, listItemWriter ->
  for (value in values.orEmpty()) {
    // A null list writes no items; a null tour is written as null.
    listItemWriter.`$values`(value?.marshaller())
  }
}
