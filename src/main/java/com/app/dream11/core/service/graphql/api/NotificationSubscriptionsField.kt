package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

// Reads one list item of the notification subscriptions field as an object.
public object NotificationSubscriptionsField :
    Function1<ResponseReader.ListItemReader, ShmeUpcomingMatchesQuery.NotificationSubscription1> {
  /**
   * Throws if the reader yields null or another type; the result is never null.
   */
  public override operator fun invoke(reader: ResponseReader.ListItemReader):
      ShmeUpcomingMatchesQuery.NotificationSubscription1 =
      reader.readObject(NotificationSubscriptionReader) as ShmeUpcomingMatchesQuery.NotificationSubscription1
}
