/*
 * Reads one NotificationSubscription2 object from a response reader by delegating to
 * NotificationSubscription2.invoke. Match1NotificationSubscriptionsReader passes this object to
 * readObject for each list element.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.NotificationSubscription2
import com.apollographql.apollo.api.internal.ResponseReader

internal object Match1NotificationSubscriptionReader : Function1<ResponseReader, NotificationSubscription2> {
  public override fun invoke(reader: ResponseReader): NotificationSubscription2 =
      NotificationSubscription2.invoke(reader)
}
