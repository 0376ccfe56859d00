/*
 * Writes Match1 objects as response list items; a null list writes nothing, and a null element
 * passes a null marshaller.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal val ShmeUpcomingMatchesQueryTour2ListMarshaller: (List<ShmeUpcomingMatchesQuery.Match1?>?, ResponseWriter.ListItemWriter) -> Unit = { values, listItemWriter ->
  for (value in values.orEmpty()) {
    listItemWriter.writeObject(value?.marshaller())
  }
}
