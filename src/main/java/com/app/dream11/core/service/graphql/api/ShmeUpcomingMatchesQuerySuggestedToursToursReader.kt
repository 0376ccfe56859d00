/*
 * Reads one list item as a Tour2 by giving readObject the single-object Tour2 reader defined
 * alongside it.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal val ShmeUpcomingMatchesQuerySuggestedToursToursReader: (ResponseReader.ListItemReader) ->
    ShmeUpcomingMatchesQuery.Tour2 = { reader ->
  reader.readObject(ShmeUpcomingMatchesQuerySuggestedToursTourReader)
}
