package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$2`
import o.onStateChanged

class NotificationSubscription2Mapper : `ComponentActivity$2$2`<Any?> {
    /**
     * Returns Any?, so callers cast to NotificationSubscription2 before using the result.
     */
    override fun map(responseReader: onStateChanged): Any? = ShmeUpcomingMatchesQuery.NotificationSubscription2.Companion.invoke(responseReader)
}
