/*
 * Reads one list element as a NotificationSubscriptionOption2 object by passing
 * NotificationSubscriptionOption2Reader to readObject, which in turn calls that type's companion
 * invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object NotificationSubscription2Options : (ResponseReader.ListItemReader) -> ShmeUpcomingMatchesQuery.NotificationSubscriptionOption2 {
    override fun invoke(reader: ResponseReader.ListItemReader): ShmeUpcomingMatchesQuery.NotificationSubscriptionOption2  =
    reader.readObject(NotificationSubscriptionOption2Reader) 
}
