/*
 * Serializes notification subscriptions into a list item writer as one object per element, in the
 * list's order.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

// Writes each notification subscription of the list through its marshaller.
public object NotificationSubscriptionsWriter :
    Function2<List<ShmeUpcomingMatchesQuery.NotificationSubscription1>?,
    ResponseWriter.ListItemWriter, Unit> {
  public override operator fun invoke(list: List<ShmeUpcomingMatchesQuery.NotificationSubscription1>?,
      listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list is skipped by the safe call, so no items are written, and an empty list writes
    // none either.
    list?.forEach { listItem ->
      listItemWriter.writeObject(listItem.marshaller())
    }
  }
}
