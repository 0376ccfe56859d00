package com.app.dream11.core.service.graphql.api.fragment

import o.`ComponentActivity$2$1`
import o.onPopulateNodeForVirtualView

internal object PlayerListMarshaller : onPopulateNodeForVirtualView<List<GUserTeam.Player>?, `ComponentActivity$2$1`.Instrument,
    Unit> {
  override fun invoke(list: List<GUserTeam.Player>?, listItemWriter: `ComponentActivity$2$1`.Instrument) {
    // A null list writes no items; players go out one by one in list order.
    list?.forEach {
      listItemWriter.`$values`(it.marshaller())
    }
  }
}
