package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Stateless: Filter's Companion does all the parsing for each object.
 */
internal object FilterReader : (onStateChanged) -> ShmeUpcomingMatchesQuery.Filter {
    override fun invoke(reader: onStateChanged): ShmeUpcomingMatchesQuery.Filter = ShmeUpcomingMatchesQuery.Filter.Companion.invoke(reader)
}
