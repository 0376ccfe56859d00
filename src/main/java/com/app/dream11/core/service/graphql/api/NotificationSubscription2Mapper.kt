/*
 * Adapts NotificationSubscription2's companion invoke to Apollo's ResponseFieldMapper; the result
 * is typed Any?, so callers must cast it back themselves.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class NotificationSubscription2Mapper : ResponseFieldMapper<Any?> {
    override fun map(responseReader: ResponseReader): Any? = ShmeUpcomingMatchesQuery.NotificationSubscription2.Companion.invoke(responseReader)
}
