/*
 * Writes suggested tours as response list items; a null list writes nothing, and a null element
 * passes a null marshaller.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal val ShmeUpcomingMatchesQuerySuggestedToursListMarshaller: (List<ShmeUpcomingMatchesQuery.Tour2?>?, ResponseWriter.ListItemWriter) ->
    Unit = { values, listItemWriter ->
  for (value in values.orEmpty()) {
    listItemWriter.writeObject(value?.marshaller())
  }
}
