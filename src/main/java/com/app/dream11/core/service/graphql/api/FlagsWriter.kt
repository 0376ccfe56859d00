package com.app.dream11.core.service.graphql.api

import o.`ComponentActivity$2$1`

internal object FlagsWriter : (List<ContestShareQuery.Flag>?, `ComponentActivity$2$1`.Instrument) -> Unit {
  override fun invoke(list: List<ContestShareQuery.Flag>?, listItemWriter: `ComponentActivity$2$1`.Instrument):
      Unit {
    // A null or empty list writes nothing; each Flag goes through its own marshaller.
    list?.forEach { it: ContestShareQuery.Flag -> listItemWriter.`$values`(it.marshaller()) }
  }
}
