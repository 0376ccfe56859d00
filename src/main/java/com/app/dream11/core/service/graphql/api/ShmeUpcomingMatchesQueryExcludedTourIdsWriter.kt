/*
 * Passes each id of the list to writeInt as one GraphQL input list item, in list order, null
 * entries included.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.InputFieldWriter

class ShmeUpcomingMatchesQueryExcludedTourIdsWriter(
  private val `value`: List<Int?>
) : InputFieldWriter.ListWriter {
  public override fun write(listItemWriter: InputFieldWriter.ListItemWriter): Unit {
    value.forEach {
      listItemWriter.writeInt(it)
    }
  }
}
