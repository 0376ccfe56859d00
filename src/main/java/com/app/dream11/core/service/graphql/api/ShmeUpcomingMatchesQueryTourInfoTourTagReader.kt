package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Reads one TourTag object from the reader it is given.
 */
internal val ShmeUpcomingMatchesQueryTourInfoTourTagReader: (onStateChanged) -> ShmeUpcomingMatchesQuery.TourTag =
    { reader -> ShmeUpcomingMatchesQuery.TourTag.invoke(reader) }
