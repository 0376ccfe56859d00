package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Stateless: CustomMatches' Companion does all the parsing for this object.
 */
internal object SiteCustomMatchesReader : (onStateChanged) -> ShmeUpcomingMatchesQuery.CustomMatches {
    override fun invoke(reader: onStateChanged): ShmeUpcomingMatchesQuery.CustomMatches = ShmeUpcomingMatchesQuery.CustomMatches.Companion.invoke(reader)
}
