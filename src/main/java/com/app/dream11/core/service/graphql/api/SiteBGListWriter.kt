package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$1`

internal object SiteBGListWriter : Function2<List<MyMatchesCarouselQuery.MyMatchesCarouselBG>?, `ComponentActivity$2$1`.Instrument,
    Unit> {

  override fun invoke(values: List<MyMatchesCarouselQuery.MyMatchesCarouselBG>?,
      listItemWriter: `ComponentActivity$2$1`.Instrument) {
    // A null or empty list writes no items; items go out in list order.
    values?.forEach {
      listItemWriter.`$values`(it.marshaller())
    }
  }
}
