/*
 * Writes each team preview artwork in a nullable list as one object item on an Apollo list writer,
 * keeping list order.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseWriter
import kotlin.jvm.functions.Function2

internal object TeamPreviewArtworkListMarshaller : Function2<List<GUserTeam.TeamPreviewArtwork>?,
    ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<GUserTeam.TeamPreviewArtwork>?, listItemWriter:
      ResponseWriter.ListItemWriter) {
    list?.forEach {
      // Each artwork's own marshaller writes its fields into the item.
      listItemWriter.writeObject(it.marshaller())
    }
  }
}
