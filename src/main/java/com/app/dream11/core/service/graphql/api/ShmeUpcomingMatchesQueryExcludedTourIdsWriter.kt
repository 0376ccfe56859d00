package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.InputFieldWriter as setContentView

class ShmeUpcomingMatchesQueryExcludedTourIdsWriter(
  private val `value`: List<Int?>
) : setContentView.ListWriter {
  public override fun write(listItemWriter: setContentView.ListItemWriter): Unit {
    // Ids are written in list order, and an empty list writes no items.
    value.forEach {
      listItemWriter.writeInt(it)
    }
  }
}
