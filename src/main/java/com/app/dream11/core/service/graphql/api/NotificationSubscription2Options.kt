package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Reads one list element as a nested object, parsed by NotificationSubscriptionOption2Reader.
 */
internal object NotificationSubscription2Options : (onStateChanged.ListItemReader) -> ShmeUpcomingMatchesQuery.NotificationSubscriptionOption2 {
    override fun invoke(reader: onStateChanged.ListItemReader): ShmeUpcomingMatchesQuery.NotificationSubscriptionOption2  =
    reader.readObject(NotificationSubscriptionOption2Reader) 
}
