package com.app.dream11.core.service.graphql.api

import o.onStateChanged

internal val ShmeUpcomingMatchesQueryTour2MatchesReader: (onStateChanged.values) -> ShmeUpcomingMatchesQuery.Match1 =
    { reader -> reader.values(ShmeUpcomingMatchesQueryTour2MatchReader) }
