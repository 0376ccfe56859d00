/*
 * Writes a list of Flag by emitting each element's marshaller as one object item, in list order; a
 * null list writes nothing.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object FlagsWriter : (List<ContestShareQuery.Flag>?, ResponseWriter.ListItemWriter) -> Unit {
  override fun invoke(list: List<ContestShareQuery.Flag>?, listItemWriter: ResponseWriter.ListItemWriter):
      Unit {
    list?.forEach { it: ContestShareQuery.Flag -> listItemWriter.writeObject(it.marshaller()) }
  }
}
