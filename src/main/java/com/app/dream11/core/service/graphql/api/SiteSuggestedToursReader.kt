/*
 * Builds a ShmeUpcomingMatchesQuery.SuggestedTours from a ResponseReader by delegating directly to
 * that type's companion invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object SiteSuggestedToursReader : (ResponseReader) -> ShmeUpcomingMatchesQuery.SuggestedTours {
    override fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.SuggestedTours = ShmeUpcomingMatchesQuery.SuggestedTours.Companion.invoke(reader)
}
