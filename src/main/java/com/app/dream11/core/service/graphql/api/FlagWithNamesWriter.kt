/*
 * Writes a list of FlagWithName by emitting each element's marshaller as one object item, in list
 * order; a null list writes no items at all.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object FlagWithNamesWriter : (List<ContestShareQuery.FlagWithName>?,
    ResponseWriter.ListItemWriter) -> Unit {
  override fun invoke(list: List<ContestShareQuery.FlagWithName>?,
      listItemWriter: ResponseWriter.ListItemWriter): Unit {
    list?.forEach { it: ContestShareQuery.FlagWithName ->
        listItemWriter.writeObject(it.marshaller()) }
  }
}
