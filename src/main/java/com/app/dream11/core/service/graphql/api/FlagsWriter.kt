package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object FlagsWriter : (List<ContestShareQuery.Flag>?, ResponseWriter.Instrument) -> Unit {
  override fun invoke(list: List<ContestShareQuery.Flag>?, listItemWriter: ResponseWriter.Instrument):
      Unit {
    // A null or empty list writes nothing; each Flag goes through its own marshaller.
    list?.forEach { it: ContestShareQuery.Flag -> listItemWriter.`$values`(it.marshaller()) }
  }
}
