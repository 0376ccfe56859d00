package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object SquadsWriter : (List<ContestShareQuery.Squad>?,
    ResponseWriter.Instrument) -> Unit {
  override fun invoke(list: List<ContestShareQuery.Squad>?, listItemWriter: ResponseWriter.Instrument):
      Unit {
    // A null list writes nothing; otherwise items are written in list order, one marshaller each.
    list?.forEach { it: ContestShareQuery.Squad -> listItemWriter.`$values`(it.marshaller()) }
  }
}
