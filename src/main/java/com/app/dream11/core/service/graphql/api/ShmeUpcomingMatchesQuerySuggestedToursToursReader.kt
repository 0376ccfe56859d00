package com.app.dream11.core.service.graphql.api

import o.onStateChanged

internal val ShmeUpcomingMatchesQuerySuggestedToursToursReader: (onStateChanged.values) ->
    ShmeUpcomingMatchesQuery.Tour2 = { reader ->
  reader.values(ShmeUpcomingMatchesQuerySuggestedToursTourReader)
}
