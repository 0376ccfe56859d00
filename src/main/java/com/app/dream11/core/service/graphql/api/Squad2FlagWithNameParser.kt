package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

internal object Squad2FlagWithNameParser :
    (onStateChanged) -> ShmeUpcomingMatchesQuery.FlagWithName2 {
    /**
     * Adapts FlagWithName2.invoke to a function type for Squad2FlagWithNameReader.
     */
    override fun invoke(responseReader: onStateChanged):
        ShmeUpcomingMatchesQuery.FlagWithName2 {
        return ShmeUpcomingMatchesQuery.FlagWithName2.invoke(responseReader)
    }
}
