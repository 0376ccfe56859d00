package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

internal object SquadFlagWithNameParser :
    (onStateChanged) -> ShmeUpcomingMatchesQuery.FlagWithName {
    /**
     * Adapts FlagWithName.invoke to a function type so readers can pass it.
     */
    override fun invoke(responseReader: onStateChanged):
    ShmeUpcomingMatchesQuery.FlagWithName {
        return ShmeUpcomingMatchesQuery.FlagWithName.invoke(responseReader)
    }
}
