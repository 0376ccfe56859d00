/*
 * Writes each squad in a nullable list as one object item on an Apollo list writer, keeping list
 * order.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseWriter
import kotlin.jvm.functions.Function2

internal object SquadListMarshaller : Function2<List<GUserTeam.Squad>?, ResponseWriter.ListItemWriter,
    Unit> {
  override fun invoke(list: List<GUserTeam.Squad>?, listItemWriter: ResponseWriter.ListItemWriter) {
    list?.forEach {
      // Each squad's own marshaller fills in its item.
      listItemWriter.writeObject(it.marshaller())
    }
  }
}
