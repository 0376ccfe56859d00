package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Reads one list element as a nested object, parsed by NotificationSubscriptionOption2Reader.
 */
internal object NotificationSubscription2Options : (onStateChanged.values) -> ShmeUpcomingMatchesQuery.NotificationSubscriptionOption2 {
    override fun invoke(reader: onStateChanged.values): ShmeUpcomingMatchesQuery.NotificationSubscriptionOption2  =
    reader.values(NotificationSubscriptionOption2Reader) 
}
