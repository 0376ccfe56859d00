package com.app.dream11.core.service.graphql.api.fragment

import o.`ComponentActivity$2$1`
import o.onPopulateNodeForVirtualView

internal object NewTeamCardBackgroundListMarshaller : onPopulateNodeForVirtualView<List<GUserTeam.NewTeamCardBackground>?,
    `ComponentActivity$2$1`.Instrument, Unit> {
  override fun invoke(list: List<GUserTeam.NewTeamCardBackground>?, listItemWriter:
      `ComponentActivity$2$1`.Instrument) {
    // A null list is skipped entirely. Each background's own marshaller is passed on in list
    // order.
    list?.forEach {
      listItemWriter.`$values`(it.marshaller())
    }
  }
}
