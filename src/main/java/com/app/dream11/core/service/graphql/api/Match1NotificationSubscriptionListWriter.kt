/*
 * Writes a list of NotificationSubscription2 items into an Apollo response list by handing each
 * item's marshaller to the list item writer in list order.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.NotificationSubscription2
import com.apollographql.apollo.api.internal.ResponseWriter

internal object Match1NotificationSubscriptionListWriter :
    Function2<List<NotificationSubscription2>?, ResponseWriter.ListItemWriter, Unit> {
  public override fun invoke(list: List<NotificationSubscription2>?,
      listItemWriter: ResponseWriter.ListItemWriter): Unit {
    // A null list writes no items.
    if (list != null) {
      for (value in list) {
        listItemWriter.writeObject(value.marshaller())
      }
    }
  }
}
