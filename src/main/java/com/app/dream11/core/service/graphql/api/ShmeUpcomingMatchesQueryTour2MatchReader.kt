/*
 * Reads one Match1 object by delegating to ShmeUpcomingMatchesQuery.Match1's invoke on the given
 * reader.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal val ShmeUpcomingMatchesQueryTour2MatchReader: (ResponseReader) -> ShmeUpcomingMatchesQuery.Match1 =
    { reader -> ShmeUpcomingMatchesQuery.Match1.invoke(reader) }
