package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Stateless: Flag's Companion does all the parsing for this object.
 */
internal object FlagReader : (onStateChanged) -> ShmeUpcomingMatchesQuery.Flag {
    override fun invoke(reader: onStateChanged): ShmeUpcomingMatchesQuery.Flag = ShmeUpcomingMatchesQuery.Flag.Companion.invoke(reader)
}
