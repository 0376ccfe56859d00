/*
 * Reads one element of a NotificationSubscription2 list. The list item reader opens the element as
 * an object and hands its reader to Match1NotificationSubscriptionReader, which builds the value.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.NotificationSubscription2
import com.apollographql.apollo.api.internal.ResponseReader

internal object Match1NotificationSubscriptionsReader :
    Function1<ResponseReader.ListItemReader, NotificationSubscription2> {
  public override fun invoke(reader: ResponseReader.ListItemReader): NotificationSubscription2 =
      reader.readObject(Match1NotificationSubscriptionReader)
}
