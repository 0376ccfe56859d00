package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.type.FilterValues
import com.apollographql.apollo.api.internal.InputFieldWriter as setContentView

class ShmeUpcomingMatchesQueryFilterValuesWriter(
  private val `value`: List<FilterValues>
) : setContentView.ListWriter {
  public override fun write(listItemWriter: setContentView.ListItemWriter): Unit {
    value.forEach {
      // Each item is written through its own marshaller, keeping the list order.
      listItemWriter.writeObject(it.marshaller())
    }
  }
}
