/*
 * Adapts NotificationSubscriptionOption2's companion invoke to Apollo's ResponseFieldMapper; the
 * mapped value is returned as Any? and needs casting.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class NotificationSubscriptionOption2Mapper : ResponseFieldMapper<Any?> {
    override fun map(responseReader: ResponseReader): Any? = ShmeUpcomingMatchesQuery.NotificationSubscriptionOption2.Companion.invoke(responseReader)
}
