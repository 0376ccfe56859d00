/*
 * Reads a NotificationSubscription1 object from a response reader through its invoke factory, in a
 * function form that can be passed as a reader callback.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

object Edge1NotificationSubscriptionReader : Function1<ResponseReader,
    ShmeUpcomingMatchesQuery.NotificationSubscription1> {
  override fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.NotificationSubscription1 =
    ShmeUpcomingMatchesQuery.NotificationSubscription1.invoke(reader)
}
