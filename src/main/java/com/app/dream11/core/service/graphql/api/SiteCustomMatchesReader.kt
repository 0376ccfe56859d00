/*
 * Builds a ShmeUpcomingMatchesQuery.CustomMatches from a ResponseReader by delegating directly to
 * that type's companion invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object SiteCustomMatchesReader : (ResponseReader) -> ShmeUpcomingMatchesQuery.CustomMatches {
    override fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.CustomMatches = ShmeUpcomingMatchesQuery.CustomMatches.Companion.invoke(reader)
}
