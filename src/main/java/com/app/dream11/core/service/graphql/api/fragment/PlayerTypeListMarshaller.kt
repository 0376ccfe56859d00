/*
 * Writes each player type in a nullable list as one object item on an Apollo list writer.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseWriter
import kotlin.jvm.functions.Function2

internal object PlayerTypeListMarshaller : Function2<List<GUserTeam.PlayerType>?,
    ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<GUserTeam.PlayerType>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list is skipped, so no items are written.
    list?.forEach {
      listItemWriter.writeObject(it.marshaller())
    }
  }
}
