/*
 * Writes a list of FilterValues inputs by handing each element's own marshaller to writeObject, in
 * list order, so each object is serialized by its type.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.type.FilterValues
import com.apollographql.apollo.api.internal.InputFieldWriter

class ShmeUpcomingMatchesQueryFilterValuesWriter(
  private val `value`: List<FilterValues>
) : InputFieldWriter.ListWriter {
  public override fun write(listItemWriter: InputFieldWriter.ListItemWriter): Unit {
    value.forEach {
      listItemWriter.writeObject(it.marshaller())
    }
  }
}
