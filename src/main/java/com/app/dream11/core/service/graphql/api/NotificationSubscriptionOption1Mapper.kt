package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$2`
import o.onStateChanged

class NotificationSubscriptionOption1Mapper : `ComponentActivity$2$2`<Any?> {
    /**
     * Returns Any?, so callers cast to NotificationSubscriptionOption1 before using it.
     */
    override fun map(responseReader: onStateChanged): Any? = ShmeUpcomingMatchesQuery.NotificationSubscriptionOption1.Companion.invoke(responseReader)
}
