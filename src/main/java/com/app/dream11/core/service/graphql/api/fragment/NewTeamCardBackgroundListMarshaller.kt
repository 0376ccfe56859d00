/*
 * Turns a nullable list of new team card backgrounds into items on an Apollo list writer, in the
 * form of a two-argument function.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseWriter
import kotlin.jvm.functions.Function2

internal object NewTeamCardBackgroundListMarshaller : Function2<List<GUserTeam.NewTeamCardBackground>?,
    ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<GUserTeam.NewTeamCardBackground>?, listItemWriter:
      ResponseWriter.ListItemWriter) {
    // A null list writes no items, the same as an empty one.
    list?.forEach {
      listItemWriter.writeObject(it.marshaller())
    }
  }
}
