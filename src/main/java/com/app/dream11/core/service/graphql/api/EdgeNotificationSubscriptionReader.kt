/*
 * Reads a NotificationSubscription object from a response reader through its invoke factory; the
 * list reader in this package reuses it for each item.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

object EdgeNotificationSubscriptionReader : Function1<ResponseReader,
    ShmeUpcomingMatchesQuery.NotificationSubscription> {
  override fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.NotificationSubscription =
    ShmeUpcomingMatchesQuery.NotificationSubscription.invoke(reader)
}
