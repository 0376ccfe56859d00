package com.app.dream11.core.service.graphql.api

import o.onStateChanged

/**
 * Reads one Tour2 object from the reader it is given.
 */
internal val ShmeUpcomingMatchesQuerySuggestedToursTourReader: (onStateChanged) -> ShmeUpcomingMatchesQuery.Tour2 =
    { reader -> ShmeUpcomingMatchesQuery.Tour2.invoke(reader) }
