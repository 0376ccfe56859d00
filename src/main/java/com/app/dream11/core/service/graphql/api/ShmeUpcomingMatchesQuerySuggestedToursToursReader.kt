package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

internal val ShmeUpcomingMatchesQuerySuggestedToursToursReader: (onStateChanged.ListItemReader) ->
    ShmeUpcomingMatchesQuery.Tour2 = { reader ->
  reader.readObject(ShmeUpcomingMatchesQuerySuggestedToursTourReader)
}
