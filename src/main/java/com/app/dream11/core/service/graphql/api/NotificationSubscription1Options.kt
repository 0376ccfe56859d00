/*
 * Reads one list element as a NotificationSubscriptionOption1 object by handing that element to
 * NotificationSubscriptionOption1Reader through readObject on the list item reader.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object NotificationSubscription1Options : (ResponseReader.ListItemReader) -> ShmeUpcomingMatchesQuery.NotificationSubscriptionOption1 {
    override fun invoke(reader: ResponseReader.ListItemReader): ShmeUpcomingMatchesQuery.NotificationSubscriptionOption1  =
    reader.readObject(NotificationSubscriptionOption1Reader) 
}
