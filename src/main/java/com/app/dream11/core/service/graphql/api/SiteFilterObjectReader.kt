package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Reads one list element as a nested object, parsed by FilterReader.
 */
internal object SiteFilterObjectReader : (onStateChanged.ListItemReader) -> ShmeUpcomingMatchesQuery.Filter {
    override fun invoke(reader: onStateChanged.ListItemReader): ShmeUpcomingMatchesQuery.Filter  =
    reader.readObject(FilterReader) 
}
