/*
 * Writes each Player in the list as a nested object through its marshaller, in list order. A null
 * item passes null to writeObject, and a null list writes nothing.
 */
package com.app.dream11.core.service.graphql.api

import kotlin.jvm.functions.Function2
import com.apollographql.apollo.api.internal.ResponseWriter

internal object MarqueePlayersListWriter: Function2<List<ShmeUpcomingMatchesQuery.Player?>?,
    ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<ShmeUpcomingMatchesQuery.Player?>?, listItemWriter:
      ResponseWriter.ListItemWriter) {
    list?.forEach { listItemWriter.writeObject(it?.marshaller()) }
  }
}
