/*
 * Writes each team card background in a nullable list as one object item on an Apollo list writer,
 * in the form of a two-argument function.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseWriter
import kotlin.jvm.functions.Function2

internal object TeamCardBackgroundListMarshaller : Function2<List<GUserTeam.TeamCardBackground>?,
    ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<GUserTeam.TeamCardBackground>?, listItemWriter:
      ResponseWriter.ListItemWriter) {
    // A null list is skipped, so no items are written.
    list?.forEach {
      listItemWriter.writeObject(it.marshaller())
    }
  }
}
