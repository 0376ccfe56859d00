package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$1`

internal object MatchSquadsMarshaller : Function2<List<PromotionalMatchesQuery.Squad>?,
    `ComponentActivity$2$1`.Instrument, Unit> {
  public override fun invoke(list: List<PromotionalMatchesQuery.Squad>?,
      listItemWriter: `ComponentActivity$2$1`.Instrument) {
    // A null list writes nothing; otherwise each squad's marshaller is written in list order.
    if (list != null) {
      for (item in list) {
        listItemWriter.`$values`(item.marshaller())
      }
    }
  }
}
