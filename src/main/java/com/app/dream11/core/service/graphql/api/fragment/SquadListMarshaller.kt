package com.app.dream11.core.service.graphql.api.fragment

import o.`ComponentActivity$2$1`
import o.onPopulateNodeForVirtualView

internal object SquadListMarshaller : onPopulateNodeForVirtualView<List<GUserTeam.Squad>?, `ComponentActivity$2$1`.Instrument,
    Unit> {
  override fun invoke(list: List<GUserTeam.Squad>?, listItemWriter: `ComponentActivity$2$1`.Instrument) {
    // A null list writes nothing, like an empty list; squads are written in list order.
    list?.forEach {
      listItemWriter.`$values`(it.marshaller())
    }
  }
}
