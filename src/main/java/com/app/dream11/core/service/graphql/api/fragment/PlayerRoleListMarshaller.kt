/*
 * Writes each player role in a nullable list as one object item on an Apollo list writer.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseWriter
import kotlin.jvm.functions.Function2

internal object PlayerRoleListMarshaller : Function2<List<GUserTeam.PlayerRole>?,
    ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<GUserTeam.PlayerRole>?, listItemWriter: ResponseWriter.ListItemWriter) {
    list?.forEach {
      // Each role supplies its own marshaller, which writes that role's fields into the item.
      listItemWriter.writeObject(it.marshaller())
    }
  }
}
