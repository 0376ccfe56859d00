package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

class NotificationSubscriptionOption2Mapper : ResponseFieldMapper<Any?> {
    /**
     * Returns Any?, so callers cast to NotificationSubscriptionOption2 before using it.
     */
    override fun map(responseReader: onStateChanged): Any? = ShmeUpcomingMatchesQuery.NotificationSubscriptionOption2.Companion.invoke(responseReader)
}
