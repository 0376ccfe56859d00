package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$1`

internal object SquadsWriter : (List<ContestShareQuery.Squad>?,
    `ComponentActivity$2$1`.Instrument) -> Unit {
  override fun invoke(list: List<ContestShareQuery.Squad>?, listItemWriter: `ComponentActivity$2$1`.Instrument):
      Unit {
    // A null list writes nothing; otherwise items are written in list order, one marshaller each.
    list?.forEach { it: ContestShareQuery.Squad -> listItemWriter.`$values`(it.marshaller()) }
  }
}
