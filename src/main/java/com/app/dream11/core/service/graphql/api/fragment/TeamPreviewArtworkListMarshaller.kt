package com.app.dream11.core.service.graphql.api.fragment

import o.`ComponentActivity$2$1`
import o.onPopulateNodeForVirtualView

internal object TeamPreviewArtworkListMarshaller : onPopulateNodeForVirtualView<List<GUserTeam.TeamPreviewArtwork>?,
    `ComponentActivity$2$1`.Instrument, Unit> {
  override fun invoke(list: List<GUserTeam.TeamPreviewArtwork>?, listItemWriter:
      `ComponentActivity$2$1`.Instrument) {
    // A null list makes no writer calls; otherwise there is one call per artwork, in list order.
    list?.forEach {
      listItemWriter.`$values`(it.marshaller())
    }
  }
}
