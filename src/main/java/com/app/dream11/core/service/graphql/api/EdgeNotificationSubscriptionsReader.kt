/*
 * Reads one list item as a NotificationSubscription, which may be null, by asking the list item
 * reader for an object and parsing it with EdgeNotificationSubscriptionReader.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

object EdgeNotificationSubscriptionsReader : Function1<ResponseReader.ListItemReader,
    ShmeUpcomingMatchesQuery.NotificationSubscription?> {
  override fun invoke(reader: ResponseReader.ListItemReader): ShmeUpcomingMatchesQuery.NotificationSubscription? =
      reader.readObject(EdgeNotificationSubscriptionReader)
}
