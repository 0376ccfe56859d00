package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

class PageInfoMapper : ResponseFieldMapper<Any?> {
    /**
     * Returns Any?, so callers cast to PageInfo before using the result.
     */
    override fun map(responseReader: onStateChanged): Any? = ShmeUpcomingMatchesQuery.PageInfo.Companion.invoke(responseReader)
}
