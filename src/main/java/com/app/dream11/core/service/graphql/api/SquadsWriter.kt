/*
 * Writes a list of Squad by emitting each element's marshaller as one object item, in list order;
 * a null list writes nothing.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object SquadsWriter : (List<ContestShareQuery.Squad>?,
    ResponseWriter.ListItemWriter) -> Unit {
  override fun invoke(list: List<ContestShareQuery.Squad>?, listItemWriter: ResponseWriter.ListItemWriter):
      Unit {
    list?.forEach { it: ContestShareQuery.Squad -> listItemWriter.writeObject(it.marshaller()) }
  }
}
