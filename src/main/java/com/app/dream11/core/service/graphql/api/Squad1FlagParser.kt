package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

internal object Squad1FlagParser : (onStateChanged) -> ShmeUpcomingMatchesQuery.Flag1 {

    /**
     * Adapts Flag1.invoke to a function type so Squad1FlagReader can pass it.
     */
    override fun invoke(responseReader: onStateChanged):
        ShmeUpcomingMatchesQuery.Flag1 {
        return ShmeUpcomingMatchesQuery.Flag1.invoke(responseReader)
    }
}
