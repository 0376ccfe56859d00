package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.InputFieldWriter as setContentView

class ShmeUpcomingMatchesQueryExcludedTourIdsWriter(
  private val `value`: List<Int>
) : setContentView.values {
  public override fun write(listItemWriter: setContentView.valueOf): Unit {
    // Ids are written in list order, and an empty list writes no items.
    value.forEach {
      listItemWriter.InstrumentAction(it)
    }
  }
}
