package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Stateless: Matches' Companion does all the parsing for this object.
 */
internal object SiteMatchesReader : (onStateChanged) -> ShmeUpcomingMatchesQuery.Matches {
    override fun invoke(reader: onStateChanged): ShmeUpcomingMatchesQuery.Matches = ShmeUpcomingMatchesQuery.Matches.Companion.invoke(reader)
}
