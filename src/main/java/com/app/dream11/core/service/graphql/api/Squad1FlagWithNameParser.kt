package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

internal object Squad1FlagWithNameParser :
    (onStateChanged) -> ShmeUpcomingMatchesQuery.FlagWithName1 {

    /**
     * Adapts FlagWithName1.invoke to a function type for Squad1FlagWithNameReader.
     */
    override fun invoke(responseReader: onStateChanged):
        ShmeUpcomingMatchesQuery.FlagWithName1 {
        return ShmeUpcomingMatchesQuery.FlagWithName1.invoke(responseReader)
    }
}
