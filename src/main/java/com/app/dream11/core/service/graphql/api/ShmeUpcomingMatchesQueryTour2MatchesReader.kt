/*
 * Reads one list item as a Match1 by giving readObject the single-object Match1 reader.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal val ShmeUpcomingMatchesQueryTour2MatchesReader: (ResponseReader.ListItemReader) -> ShmeUpcomingMatchesQuery.Match1 =
    { reader -> reader.readObject(ShmeUpcomingMatchesQueryTour2MatchReader) }
