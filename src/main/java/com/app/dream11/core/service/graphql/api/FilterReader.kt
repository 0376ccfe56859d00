/*
 * Builds a ShmeUpcomingMatchesQuery.Filter from a ResponseReader by passing the reader straight to
 * Filter's companion invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object FilterReader : (ResponseReader) -> ShmeUpcomingMatchesQuery.Filter {
    override fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.Filter = ShmeUpcomingMatchesQuery.Filter.Companion.invoke(reader)
}
