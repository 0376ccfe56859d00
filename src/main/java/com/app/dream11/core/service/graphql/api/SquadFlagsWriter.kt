package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$1`

internal object SquadFlagsWriter : Function2<List<MyMatchesCarouselQuery.Flag>?,
    `ComponentActivity$2$1`.Instrument, Unit> {

  override fun invoke(values: List<MyMatchesCarouselQuery.Flag>?,
      listItemWriter: `ComponentActivity$2$1`.Instrument) {
    // A null or empty list writes nothing; each flag uses its own marshaller.
    values?.forEach {
      listItemWriter.`$values`(it.marshaller())
    }
  }
}
