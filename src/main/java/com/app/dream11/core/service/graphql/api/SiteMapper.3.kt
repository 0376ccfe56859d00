package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$2`
import o.onStateChanged

class SiteMapper : `ComponentActivity$2$2`<Any?> {
    /**
     * Returns Any?, so callers cast to Site before using the result.
     */
    override fun map(responseReader: onStateChanged): Any? = ShmeUpcomingMatchesQuery.Site.Companion.invoke(responseReader)
}
