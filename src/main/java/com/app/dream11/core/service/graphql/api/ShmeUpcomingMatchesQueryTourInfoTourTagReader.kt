/*
 * Reads one TourTag object by delegating to ShmeUpcomingMatchesQuery.TourTag's invoke on the given
 * reader.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal val ShmeUpcomingMatchesQueryTourInfoTourTagReader: (ResponseReader) -> ShmeUpcomingMatchesQuery.TourTag =
    { reader -> ShmeUpcomingMatchesQuery.TourTag.invoke(reader) }
