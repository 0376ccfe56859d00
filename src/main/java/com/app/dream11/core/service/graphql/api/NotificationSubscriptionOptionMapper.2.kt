package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$2`
import o.onStateChanged

class NotificationSubscriptionOptionMapper : `ComponentActivity$2$2`<Any?> {
    /**
     * Returns Any?, so callers cast to NotificationSubscriptionOption before using it.
     */
    override fun map(responseReader: onStateChanged): Any? = ShmeUpcomingMatchesQuery.NotificationSubscriptionOption.Companion.invoke(responseReader)
}
