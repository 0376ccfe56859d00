package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$1`

internal object SquadFlagWithNameWriter : Function2<List<MyMatchesCarouselQuery.FlagWithName>?,
    `ComponentActivity$2$1`.Instrument, Unit> {

  override fun invoke(values: List<MyMatchesCarouselQuery.FlagWithName>?,
      listItemWriter: `ComponentActivity$2$1`.Instrument) {
    // A null or empty list writes nothing; entries go out in order, each through its own
    // marshaller.
    values?.forEach {
      listItemWriter.`$values`(it.marshaller())
    }
  }
}
