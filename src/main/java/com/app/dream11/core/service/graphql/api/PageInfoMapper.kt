package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$2`
import o.onStateChanged

class PageInfoMapper : `ComponentActivity$2$2`<Any?> {
    /**
     * Returns Any?, so callers cast to PageInfo before using the result.
     */
    override fun map(responseReader: onStateChanged): Any? = ShmeUpcomingMatchesQuery.PageInfo.Companion.invoke(responseReader)
}
