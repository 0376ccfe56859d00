/*
 * Writes each Artwork2 in the list as a nested object using that item's own marshaller, in list
 * order. A null list writes no items at all.
 */
package com.app.dream11.core.service.graphql.api

import kotlin.jvm.functions.Function2
import com.apollographql.apollo.api.internal.ResponseWriter

internal object LiveBroadcast2ArtworkListWriter: Function2<List<ShmeUpcomingMatchesQuery.Artwork2>?,
    ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<ShmeUpcomingMatchesQuery.Artwork2>?,
      listItemWriter: ResponseWriter.ListItemWriter) {
    list?.forEach { listItemWriter.writeObject(it.marshaller()) }
  }
}
