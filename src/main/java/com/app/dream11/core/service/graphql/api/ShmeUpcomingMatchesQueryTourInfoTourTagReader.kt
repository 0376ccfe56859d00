package com.app.dream11.core.service.graphql.api

import o.onStateChanged

/**
 * Reads one TourTag object from the reader it is given.
 */
internal val ShmeUpcomingMatchesQueryTourInfoTourTagReader: (onStateChanged) -> ShmeUpcomingMatchesQuery.TourTag =
    { reader -> ShmeUpcomingMatchesQuery.TourTag.invoke(reader) }
