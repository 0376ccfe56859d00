package com.app.dream11.core.service.graphql.api

import o.onStateChanged

/**
 * Reads one Match1 object; the matches reader applies it to each item.
 */
internal val ShmeUpcomingMatchesQueryTour2MatchReader: (onStateChanged) -> ShmeUpcomingMatchesQuery.Match1 =
    { reader -> ShmeUpcomingMatchesQuery.Match1.invoke(reader) }
