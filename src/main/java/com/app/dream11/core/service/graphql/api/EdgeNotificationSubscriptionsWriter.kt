package com.app.dream11.core.service.graphql.api

import o.ListWriter

object EdgeNotificationSubscriptionsWriter :
    Function2<List<ShmeUpcomingMatchesQuery.NotificationSubscription>?, ListWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<ShmeUpcomingMatchesQuery.NotificationSubscription>?, listItemWriter: ListWriter.ListItemWriter) {
    // Each subscription is written through its own marshaller, in list order; a null list writes
    // nothing.
    list?.forEach { listItem -> listItemWriter.writeObject(listItem.marshaller()) }
  }
}
