/*
 * Reads one TourInfo object by delegating to ShmeUpcomingMatchesQuery.TourInfo's invoke on the
 * given reader.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal val ShmeUpcomingMatchesQueryTour2TourInfoReader: (ResponseReader) -> ShmeUpcomingMatchesQuery.TourInfo =
    { reader -> ShmeUpcomingMatchesQuery.TourInfo.invoke(reader) }
