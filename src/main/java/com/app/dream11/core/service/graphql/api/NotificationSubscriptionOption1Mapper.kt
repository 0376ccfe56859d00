/*
 * Adapts NotificationSubscriptionOption1's companion invoke to Apollo's ResponseFieldMapper; the
 * mapped value is returned as Any? and needs casting.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class NotificationSubscriptionOption1Mapper : ResponseFieldMapper<Any?> {
    override fun map(responseReader: ResponseReader): Any? = ShmeUpcomingMatchesQuery.NotificationSubscriptionOption1.Companion.invoke(responseReader)
}
