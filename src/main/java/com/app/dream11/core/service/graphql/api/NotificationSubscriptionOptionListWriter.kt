/*
 * Writes a list of NotificationSubscriptionOption items into an Apollo response list by passing
 * each item's marshaller to the list item writer in list order.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.NotificationSubscriptionOption
import com.apollographql.apollo.api.internal.ResponseWriter

internal object NotificationSubscriptionOptionListWriter :
    Function2<List<NotificationSubscriptionOption>?, ResponseWriter.ListItemWriter, Unit> {
  public override fun invoke(list: List<NotificationSubscriptionOption>?,
      listItemWriter: ResponseWriter.ListItemWriter): Unit {
    // A null list writes nothing. The items themselves are non-null, so there is no check for each
    // item.
    if (list != null) {
      for (value in list) {
        listItemWriter.writeObject(value.marshaller())
      }
    }
  }
}
