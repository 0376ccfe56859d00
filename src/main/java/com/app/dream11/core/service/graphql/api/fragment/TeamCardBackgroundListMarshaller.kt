package com.app.dream11.core.service.graphql.api.fragment

import o.`ComponentActivity$2$1`
import o.onPopulateNodeForVirtualView

internal object TeamCardBackgroundListMarshaller : onPopulateNodeForVirtualView<List<GUserTeam.TeamCardBackground>?,
    `ComponentActivity$2$1`.Instrument, Unit> {
  override fun invoke(list: List<GUserTeam.TeamCardBackground>?, listItemWriter:
      `ComponentActivity$2$1`.Instrument) {
    // Null input makes no writer calls. Otherwise each background is written once, in list order.
    list?.forEach {
      listItemWriter.`$values`(it.marshaller())
    }
  }
}
