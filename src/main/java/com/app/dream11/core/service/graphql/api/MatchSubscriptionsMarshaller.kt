package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$1`

internal object MatchSubscriptionsMarshaller : Function2<
    List<PromotionalMatchesQuery.NotificationSubscription>?, `ComponentActivity$2$1`.Instrument, Unit> {
  public override fun invoke(list: List<PromotionalMatchesQuery.NotificationSubscription>?,
      listItemWriter: `ComponentActivity$2$1`.Instrument) {
    // A null list writes nothing; otherwise each subscription's marshaller is written in list
    // order.
    if (list != null) {
      for (item in list) {
        listItemWriter.`$values`(item.marshaller())
      }
    }
  }
}
