package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

internal val ShmeUpcomingMatchesQuerySuggestedToursToursReader: (onStateChanged.values) ->
    ShmeUpcomingMatchesQuery.Tour2 = { reader ->
  reader.values(ShmeUpcomingMatchesQuerySuggestedToursTourReader)
}
