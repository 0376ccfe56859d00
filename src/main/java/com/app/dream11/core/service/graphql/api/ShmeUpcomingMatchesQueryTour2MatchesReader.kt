package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

internal val ShmeUpcomingMatchesQueryTour2MatchesReader: (onStateChanged.ListItemReader) -> ShmeUpcomingMatchesQuery.Match1 =
    { reader -> reader.readObject(ShmeUpcomingMatchesQueryTour2MatchReader) }
