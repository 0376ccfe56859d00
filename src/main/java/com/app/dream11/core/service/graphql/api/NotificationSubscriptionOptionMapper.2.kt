package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

class NotificationSubscriptionOptionMapper : ResponseFieldMapper<Any?> {
    /**
     * Returns Any?, so callers cast to NotificationSubscriptionOption before using it.
     */
    override fun map(responseReader: onStateChanged): Any? = ShmeUpcomingMatchesQuery.NotificationSubscriptionOption.Companion.invoke(responseReader)
}
