package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

class SquadMapper : ResponseFieldMapper<Any?> {
    /**
     * Returns Any?, so callers cast to Squad before using the result.
     */
    override fun map(responseReader: onStateChanged): Any? = ShmeUpcomingMatchesQuery.Squad.Companion.invoke(responseReader)
}
