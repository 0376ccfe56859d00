/*
 * Reads one list element as a Filter object by passing FilterReader to readObject, which calls
 * Filter's companion invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object SiteFilterObjectReader : (ResponseReader.ListItemReader) -> ShmeUpcomingMatchesQuery.Filter {
    override fun invoke(reader: ResponseReader.ListItemReader): ShmeUpcomingMatchesQuery.Filter  =
    reader.readObject(FilterReader) 
}
