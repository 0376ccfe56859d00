package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$1`

// Writes each notification subscription of the list through its marshaller.
public object NotificationSubscriptionsWriter :
    Function2<List<ShmeUpcomingMatchesQuery.NotificationSubscription1>?,
    `ComponentActivity$2$1`.Instrument, Unit> {
  public override operator fun invoke(list: List<ShmeUpcomingMatchesQuery.NotificationSubscription1>?,
      listItemWriter: `ComponentActivity$2$1`.Instrument) {
    // Null or empty lists write no items; otherwise each is written in list order via its
    // marshaller.
    list?.forEach { listItem ->
      listItemWriter.`$values`(listItem.marshaller())
    }
  }
}
