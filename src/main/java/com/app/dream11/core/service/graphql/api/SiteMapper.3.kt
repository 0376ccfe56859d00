package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

class SiteMapper : ResponseFieldMapper<Any?> {
    /**
     * Returns Any?, so callers cast to Site before using the result.
     */
    override fun map(responseReader: onStateChanged): Any? = ShmeUpcomingMatchesQuery.Site.Companion.invoke(responseReader)
}
