package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$1`

/** Writes each item's marshaller to the list writer. */
internal object BannerDataListWriter :
    Function2<List<OffersQuery.Data1>?, `ComponentActivity$2$1`.Instrument, Unit> {
  public override fun invoke(list: List<OffersQuery.Data1>?,
      listItemWriter: `ComponentActivity$2$1`.Instrument) {
    // A null list writes nothing, like an empty one; items keep list order.
    list?.forEach {
      listItemWriter.`$values`(it.marshaller())
    }
  }
}
