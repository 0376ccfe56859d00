package com.app.dream11.core.service.graphql.api

import o.onStateChanged

/**
 * Stateless: CustomMatches' Companion does all the parsing for this object.
 */
internal object SiteCustomMatchesReader : (onStateChanged) -> ShmeUpcomingMatchesQuery.CustomMatches {
    override fun invoke(reader: onStateChanged): ShmeUpcomingMatchesQuery.CustomMatches = ShmeUpcomingMatchesQuery.CustomMatches.Companion.invoke(reader)
}
