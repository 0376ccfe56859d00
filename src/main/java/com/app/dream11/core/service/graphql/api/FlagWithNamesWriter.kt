package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$1`

internal object FlagWithNamesWriter : (List<ContestShareQuery.FlagWithName>?,
    `ComponentActivity$2$1`.Instrument) -> Unit {
  override fun invoke(list: List<ContestShareQuery.FlagWithName>?,
      listItemWriter: `ComponentActivity$2$1`.Instrument): Unit {
    // A null or empty list writes no items; the rest are written in list order.
    list?.forEach { it: ContestShareQuery.FlagWithName ->
        listItemWriter.`$values`(it.marshaller()) }
  }
}
