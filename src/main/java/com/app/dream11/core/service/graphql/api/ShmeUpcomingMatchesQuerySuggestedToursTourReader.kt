/*
 * Reads one Tour2 object by delegating to ShmeUpcomingMatchesQuery.Tour2's invoke on the given
 * reader.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal val ShmeUpcomingMatchesQuerySuggestedToursTourReader: (ResponseReader) -> ShmeUpcomingMatchesQuery.Tour2 =
    { reader -> ShmeUpcomingMatchesQuery.Tour2.invoke(reader) }
