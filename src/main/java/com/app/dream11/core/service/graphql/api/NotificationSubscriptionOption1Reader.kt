package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads one notification subscription option of a match of the matches' list (as
 * NotificationSubscription1Options hands each list item to it).
 */
internal object NotificationSubscriptionOption1Reader :
    (ResponseReader) -> ShmeUpcomingMatchesQuery.NotificationSubscriptionOption1 {
  override fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.NotificationSubscriptionOption1 =
      ShmeUpcomingMatchesQuery.NotificationSubscriptionOption1.invoke(reader)
}
