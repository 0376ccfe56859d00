package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$2`
import o.onStateChanged

class PageInfo1Mapper : `ComponentActivity$2$2`<Any?> {
    /**
     * Returns Any?, so callers cast to PageInfo1 before using the result.
     */
    override fun map(responseReader: onStateChanged): Any? = ShmeUpcomingMatchesQuery.PageInfo1.Companion.invoke(responseReader)
}
