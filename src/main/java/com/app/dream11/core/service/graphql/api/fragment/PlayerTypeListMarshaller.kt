package com.app.dream11.core.service.graphql.api.fragment

import o.`ComponentActivity$2$1`
import o.onPopulateNodeForVirtualView

internal object PlayerTypeListMarshaller : onPopulateNodeForVirtualView<List<GUserTeam.PlayerType>?,
    `ComponentActivity$2$1`.Instrument, Unit> {
  override fun invoke(list: List<GUserTeam.PlayerType>?, listItemWriter: `ComponentActivity$2$1`.Instrument) {
    // Null means no writer calls at all. Otherwise there is one call per player type, in order.
    list?.forEach {
      listItemWriter.`$values`(it.marshaller())
    }
  }
}
