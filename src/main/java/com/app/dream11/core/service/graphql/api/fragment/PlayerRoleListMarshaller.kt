package com.app.dream11.core.service.graphql.api.fragment

import o.`ComponentActivity$2$1`
import o.onPopulateNodeForVirtualView

internal object PlayerRoleListMarshaller : onPopulateNodeForVirtualView<List<GUserTeam.PlayerRole>?,
    `ComponentActivity$2$1`.Instrument, Unit> {
  override fun invoke(list: List<GUserTeam.PlayerRole>?, listItemWriter: `ComponentActivity$2$1`.Instrument) {
    // Null input writes nothing. Otherwise each role's marshaller is passed on once, keeping list
    // order.
    list?.forEach {
      listItemWriter.`$values`(it.marshaller())
    }
  }
}
