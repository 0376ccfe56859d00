package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Stateless: SuggestedTours' Companion does all the parsing for this object.
 */
internal object SiteSuggestedToursReader : (onStateChanged) -> ShmeUpcomingMatchesQuery.SuggestedTours {
    override fun invoke(reader: onStateChanged): ShmeUpcomingMatchesQuery.SuggestedTours = ShmeUpcomingMatchesQuery.SuggestedTours.Companion.invoke(reader)
}
